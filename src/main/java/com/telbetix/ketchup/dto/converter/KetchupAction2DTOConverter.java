package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.mat.KetchupActionDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.table.KetchupObjectDTO;
import com.telbetix.ketchup.utils.KetchupIconUtils;
import com.telbetix.util.BoxExbUtil;
import com.telbetix.util.img.ImageUtil;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import org.apache.commons.lang3.StringUtils;

public class KetchupAction2DTOConverter {

	/**
	 * A menu node becomes an action with the node's object and text, and the icon named by its I:
	 * an icon of the library by its name, an image object by its URL.
	 */
	public KetchupActionDTO convert(TelbetixTreeNode node, KetchupOptions options) {
		TelbetixObject uo = node.getUserObject();
		String icon = null;
		if (StringUtils.isNotBlank(uo.getI())) {
			TelbetixObject iconObj = new TelbetixObject(uo.getI());
			icon = BoxExbUtil.isIconLibrary(iconObj) ? KetchupIconUtils.iconStyleClass(iconObj, false)
					: ImageUtil.calculateImageUrl(iconObj, options.getContextRoot());
		}
		return new KetchupActionDTO(new KetchupObjectDTO(node.getContent()), uo.getTesto(), icon);
	}
}
