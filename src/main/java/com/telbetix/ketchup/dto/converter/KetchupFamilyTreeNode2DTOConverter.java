/*
 * Converts tree nodes into organigram ("family tree") node DTOs by extending the generic tree node
 * converter. Two overrides make super.convert produce the family DTO subtype and send every child
 * back through this class's convert, so each node in the subtree gets the same handling: its own
 * expanded state, a staff flag taken from a configurable column that is then removed, and a box
 * layout built from the organigram's default layout. Node ids are comma-separated child positions
 * from the root.
 */
package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.box.layout.KupBoxLayoutDTO;
import com.telbetix.ketchup.dto.comp.box.layout.KupBoxLayoutSection2DTOConverter;
import com.telbetix.ketchup.dto.comp.box.layout.KupBoxLayoutSectionDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.comp.ogn.KetchupFamilyTreeNodeDTO;
import com.telbetix.ketchup.dto.comp.tre.KetchupTreeNodeDTO;
import com.telbetix.ketchup.dto.table.KetchupCellDTO;
import com.telbetix.ketchup.dto.table.KetchupColumnDTO;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.StylesContainer;
import it.zenviro.comp.organigram.Organigram;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class KetchupFamilyTreeNode2DTOConverter extends KetchupTreeNode2DTOConverter{

	
	@Inject
	private KupBoxLayoutSection2DTOConverter layoutSectionConverter;

	public KetchupTreeNodeDTO convert(TelbetixTreeNode node, String contextRoot,
			boolean specificIcons, StylesContainer container, KetchupOptions options, Organigram ogn, boolean isFixedLayout,
			List<KetchupColumnDTO> kupColumns, boolean showIcon, boolean hasRowKey, String parentId, boolean isExpanded) {

		// The cast holds because getKetchupTreeNodeDTOInstance is overridden below to create
		// KetchupFamilyTreeNodeDTO.
		KetchupFamilyTreeNodeDTO dto = (KetchupFamilyTreeNodeDTO) super.convert(node, contextRoot, specificIcons, container, options, ogn,
				isFixedLayout, kupColumns, showIcon, hasRowKey, parentId, isExpanded);

		//expanded
		dto.setIsExpanded(node.isExpanded());
		
		//fix staff
		if(dto.getCells()!=null) {
			// The column is "STAFF" unless the organigram sets a non-empty staff column attribute.
			String nameStaffCol = "STAFF";

			if (ogn.existsAndNotEmptyAttr(SetupFieldType.OGN_STAFF_COLUMN)) {
				nameStaffCol = ogn.getResolvedAttrValue(SetupFieldType.OGN_STAFF_COLUMN);
			}
			
			KetchupCellDTO staff = dto.getCells().get(nameStaffCol);
			if(staff!=null) {
				// "Yes" or "1", in any case, marks a staff node. Any other value gives false.
				dto.setIsStaff(staff.getValue().equalsIgnoreCase("Yes") || staff.getValue().equalsIgnoreCase("1"));
			}


			// The staff column is removed even when it was absent or empty, so it never shows as a
			// regular cell.
			dto.getCells().remove(nameStaffCol);
		}
		
		//Layout
		dto.setLayout(getKupBoxLayoutDTO(ogn, node.getRow()));
		
		return dto;
		
	}
	
	@Override
	protected void setId(KetchupTreeNodeDTO dto, TelbetixTreeNode node, String parentId) {
		if(parentId == null) {
			dto.setId("");
		}else {
			// Ids are child positions joined by commas: the root is "", its child at index 2 is
			// "2", and that node's child at index 0 is "2,0".
			dto.setId(parentId + (parentId.equals("")?"":",") + node.getParent().getChildren().indexOf(node));
		}	
	}
	
	@Override
	protected KetchupTreeNodeDTO convertChild(TelbetixTreeNode child, String contextRoot,
			boolean specificIcons, StylesContainer container, KetchupOptions options, BasicTelbetixUIComponent component, 
			boolean isFixedLayout, List<KetchupColumnDTO> kupColumns, boolean showIcon, boolean hasRowKey, String parentId, boolean isExpanded) {

		// Children go through this class's convert rather than the base one, so they also get the
		// staff and layout handling. The component must be an Organigram for the cast.
		return convert(child, contextRoot, specificIcons, container, options, (Organigram)component,
				isFixedLayout, kupColumns, showIcon, hasRowKey, parentId, isExpanded);
	}

	@Override
	protected KetchupFamilyTreeNodeDTO getKetchupTreeNodeDTOInstance() {
		return new KetchupFamilyTreeNodeDTO();
	}

	/**
	 * Returns null when the organigram has no default layout. If the section conversion returns
	 * null, it returns an empty layout DTO.
	 */
	private KupBoxLayoutDTO getKupBoxLayoutDTO(Organigram ogn, Row row) {
		if(ogn.getDefaultLayout() != null) {
			KupBoxLayoutDTO layoutDto = new KupBoxLayoutDTO();
			KupBoxLayoutSectionDTO sectionDto = layoutSectionConverter.convertSection(ogn, null, row, ogn.getDefaultLayout());
			if(sectionDto != null) {
				layoutDto.setHorizontal(sectionDto.isHorizontal());
				layoutDto.setSections(sectionDto.getSections());
			}
			return layoutDto;
		}
		return null;
	}
	
	@Override
	protected NodeLayout<LinkedList<BoxObject>> getLayout(BasicTelbetixUIComponent component) {
		return ((Organigram)component).getDefaultLayout();
	}
	
}
