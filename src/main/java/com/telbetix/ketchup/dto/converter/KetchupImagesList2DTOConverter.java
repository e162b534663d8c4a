/*
 * Converts an ImageList tree into a KetchupImagesListDTO. convert recursively converts the whole
 * tree through convertTreeNode, keeps only the root's children as the data, and adds a config
 * built from the list's attributes. Each node gets an id built from its parent's id and its child
 * index, along with its object, text, icon and any badges found in its object code. The icon is
 * picked in a fixed order of precedence.
 */
package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.imagesList.KetchupImageListTreeNodeDTO;
import com.telbetix.ketchup.dto.comp.imagesList.KetchupImagesListConfigDTO;
import com.telbetix.ketchup.dto.comp.imagesList.KetchupImagesListDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.table.KetchupObjectDTO;
import com.telbetix.ketchup.dto.ui.BadgeDTO;
import com.telbetix.ketchup.utils.KetchupIconUtils;
import com.telbetix.util.img.ImageUtil;
import com.telbetix.webui.badge.BadgeHelper;

import it.zenviro.comp.iml.Image;
import it.zenviro.comp.iml.ImageList;
import it.zenviro.comp.iml.ImageListUtils;
import it.zenviro.comp.matrix.Badge;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class KetchupImagesList2DTOConverter {


	public KetchupImagesListDTO convert(ImageList imageList, String contextRoot, KetchupOptions options) {					
		if (imageList == null) {
			return null;
		}
		KetchupImagesListDTO kupImageListDTO =  new KetchupImagesListDTO(imageList.getKey());
		// The root is converted with an empty parent path and index. Only its children reach the
		// DTO, so the root itself is never shown.
		KetchupImageListTreeNodeDTO ketchupImageListTreeNodeDTO = convertTreeNode(imageList,imageList.getRoot(), contextRoot, "", "");
		kupImageListDTO.setData(ketchupImageListTreeNodeDTO.getChildren());
		kupImageListDTO.setConfig(getConfig(imageList));
		return kupImageListDTO;
	}	
	
	
	public KetchupImageListTreeNodeDTO convertTreeNode(ImageList imageList, TelbetixTreeNode telbetixTreeNode, String contextRoot, String parentTreeNodePath, String index) {
		if (telbetixTreeNode == null) {
			return null;
		}
		KetchupImageListTreeNodeDTO kupImageListTreeNodeDTO =  new KetchupImageListTreeNodeDTO();
		// Children are later passed this node's id as their parent path, so ids nest along the
		// tree path.
		kupImageListTreeNodeDTO.setIdWithParent(parentTreeNodePath,index);
		
		Image image = ImageListUtils.buildImage(imageList, telbetixTreeNode);
		
		TelbetixObject telbetixObject = image.getTelbetixObject();
		if (telbetixObject != null) {
			kupImageListTreeNodeDTO.setObj(new KetchupObjectDTO(telbetixObject));
			kupImageListTreeNodeDTO.setValue(image.getTesto());
			String icon = null;
			
			if (image.getTelbetixObject().isExternalImage()) {
				icon = image.getTelbetixObject().getImageExternalURL();
			}  
			else if (!StringUtils.isEmpty(image.getI())) {
				if (image.getI().contains(";")) {
					icon = ImageUtil.calculateImageUrlResource(contextRoot, image.getI());
				} else {
					icon = KetchupIconUtils.iconStyleClass(image.getTelbetixObject(),false);	
				}
			}
			else if (StringUtils.isEmpty(image.getTelbetixObject().getImageName())) {
				// Without an image name the object's own image is shown.
				icon = ImageUtil.calculateImageUrl(image.getTelbetixObject(), contextRoot);
			}
			else {
				icon = ImageUtil.calculateImageUrlResource(contextRoot, getImageName(imageList, image));
			}
			kupImageListTreeNodeDTO.setIcon(icon);
			
			// Badges are read only when the code has at least four ';' fields. With a limit of 4,
			// everything after the third ';' stays in split[3]. For example, "A;B;C;B(x)" gives
			// split[3] = "B(x)".
			if(telbetixObject.getCodice().split(";").length >= 4) {
				String [] split = telbetixObject.getCodice().split(";",4);
				if(isBadgeString(split[3])) {
					List<Badge> badges = BadgeHelper.extractBadges(split[3]);
					List<BadgeDTO> badgesDto = badges.stream().map(badge -> BadgeHelper.createBadgeDtoWithBadge(badge)).collect(Collectors.toList());
					kupImageListTreeNodeDTO.setBadgeData(badgesDto);
				}
			}
		}

		if (telbetixTreeNode.getChildCount() > 0) {
			int i = 0;
			for (TelbetixTreeNode child : telbetixTreeNode.getChildren()) {
				// Sibling indexes start at 0 and are passed as strings to build each child's id.
				KetchupImageListTreeNodeDTO ketchupImageListTreeNode = convertTreeNode(imageList,child, contextRoot, kupImageListTreeNodeDTO.getId(),""+i);
				kupImageListTreeNodeDTO.getChildren().add(ketchupImageListTreeNode);
				i++;
			}
		}
		// The expanded flag is only ever set to true here. A collapsed node keeps the DTO default.
		if (telbetixTreeNode.isExpanded()) {
			kupImageListTreeNodeDTO.setIsExpanded(true);
		}

		return kupImageListTreeNodeDTO;
	}

	/**
	 * After trimming, the string must be zero or more groups of the form B(...) (B in either
	 * case), each optionally followed by whitespace. Zero groups also match, so a blank field
	 * returns true. Null returns false.
	 */
	private boolean isBadgeString(String str) {
		if(str!=null) {
			str = str.trim();
			return str.matches("((?i)B\\(.*\\)\\s*)*");
		}
		return false;
	}
	
	private KetchupImagesListConfigDTO getConfig(ImageList iml) {
		KetchupImagesListConfigDTO configDTO = new KetchupImagesListConfigDTO();
		if (iml.existsUnsetuppedAttribute(ImageList.unsettupped_attribute.selectedTreeNodePath)) {
			
			configDTO.setSelectedTreeNodePath(iml.getUnsetuppedAttribute(ImageList.unsettupped_attribute.selectedTreeNodePath).toString());
		}
		
		
		// Only one of rows or columns is set. Rows win whenever IML_ROWS is set, whether or not
		// IML_COLUMNS is. In every other case columns come from getColumnsAsString.
		if (iml.existsAndNotEmptyAttr(SetupFieldType.IML_COLUMNS) && iml.existsAndNotEmptyAttr(SetupFieldType.IML_ROWS)) {
			configDTO.setRows(iml.getRowSize());
		} else if (iml.existsAndNotEmptyAttr(SetupFieldType.IML_COLUMNS) && !iml.existsAndNotEmptyAttr(SetupFieldType.IML_ROWS)) {
			configDTO.setColumns(ImageListUtils.getColumnsAsIntegerList(iml.getColumnsAsString()));
		} else if (!iml.existsAndNotEmptyAttr(SetupFieldType.IML_COLUMNS) && iml.existsAndNotEmptyAttr(SetupFieldType.IML_ROWS)) {
			configDTO.setRows(iml.getRowSize());			
		} else {
			configDTO.setColumns(ImageListUtils.getColumnsAsIntegerList(iml.getColumnsAsString()));
		}
		

		if(iml.existsAndNotEmptyAttr(SetupFieldType.IML_SHOWFULLDESCRIPTION)) {
			// Any case of "Yes" gives TRUE, and any other non-empty value gives FALSE. When the
			// attribute is missing, the DTO default stays.
			configDTO.setShowFullDescription(iml.getAttrValue(SetupFieldType.IML_SHOWFULLDESCRIPTION).equalsIgnoreCase("Yes")? Boolean.TRUE : Boolean.FALSE);
		}
		
		return configDTO;
	}

	public static String getImageName(ImageList iml, Image image) {
	   // Expects the image to carry a TelbetixObject. The only caller here checks that first.
	   return iml.evaluateExpression(image.getTelbetixObject().getImageName());
	}
	
}
