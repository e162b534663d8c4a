/*
 * Turns a source tree node and its whole subtree into KetchupTreeNodeDTOs by recursion: convert
 * fills one node and calls convertChild for each child, and by default convertChild calls convert
 * again. A subclass can override the protected hooks setId, convertChild,
 * getKetchupTreeNodeDTOInstance and getLayout to change how ids are made, which node type is built
 * and how children are handled. The container, options, component, isFixedLayout and hasRowKey
 * parameters are only passed down here.
 */
package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.comp.tre.KetchupTreeNodeDTO;
import com.telbetix.ketchup.dto.table.KetchupCellDTO;
import com.telbetix.ketchup.dto.table.KetchupColumnDTO;
import com.telbetix.ketchup.dto.table.KetchupObjectDTO;
import com.telbetix.ketchup.utils.KetchupIconUtils;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.StylesContainer;
import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class KetchupTreeNode2DTOConverter {

	/**
	 * Converts the node and, through convertChild, its children, each getting this node's id as
	 * parentId. Cells are taken from the node's row for the given columns only.
	 */
	public KetchupTreeNodeDTO convert(TelbetixTreeNode node, String contextRoot, boolean specificIcons,
			StylesContainer container, KetchupOptions options, BasicTelbetixUIComponent component, boolean isFixedLayout,
			List<KetchupColumnDTO> kupColumns, boolean showIcon, boolean hasRowKey, String parentId, boolean isExpanded) {

		// Built through the hook, so a subclass can return a subtype of KetchupTreeNodeDTO.
		KetchupTreeNodeDTO dto = getKetchupTreeNodeDTOInstance();
		// The id must be set before the children are converted, because each child receives
		// dto.getId() as its parentId; the default ignores parentId and uses the node's codice.
		setId(dto, node, parentId);
		dto.setObj(new KetchupObjectDTO(node.getContent()));
		TelbetixObject uo = node.getUserObject();
		// Without a user object the node keeps a null value and gets no icon, even when showIcon
		// is true.
		if (uo != null) {
			dto.setValue(uo.getTesto());
			if (showIcon) {
				Map<String, String> iconSettings = KetchupIconUtils.getIconSettings(uo, contextRoot, specificIcons, true);
				dto.setIcon(iconSettings.get("icon"));
				dto.setIconColor(iconSettings.get("color"));
			}
		}
		// Only the given columns are copied, in their order; a column with no cell in the row is
		// skipped, so the map never holds null values.
		if (kupColumns != null && node.getRow() != null) {
			for (KetchupColumnDTO column : kupColumns) {
				TelbetixObject cell = node.getRow().getCells().get(column.getName());
				if (cell != null)
					dto.getCells().put(column.getName(), new KetchupCellDTO(cell));
			}
		}
		dto.setIsExpanded(isExpanded);
		// Children are converted depth first, and each gets the same column list and isExpanded
		// flag.
		for (TelbetixTreeNode child : node.getChildren()) {
			dto.getChildren().add(convertChild(child, contextRoot, specificIcons, container, options, component,
					isFixedLayout, kupColumns, showIcon, hasRowKey, dto.getId(), isExpanded));
		}
		return dto;
	}

	protected void setId(KetchupTreeNodeDTO dto, TelbetixTreeNode node, String parentId) {
		dto.setId(node.getCodice());
	}

	protected KetchupTreeNodeDTO convertChild(TelbetixTreeNode child, String contextRoot, boolean specificIcons,
			StylesContainer container, KetchupOptions options, BasicTelbetixUIComponent component, boolean isFixedLayout,
			List<KetchupColumnDTO> kupColumns, boolean showIcon, boolean hasRowKey, String parentId, boolean isExpanded) {
		return convert(child, contextRoot, specificIcons, container, options, component, isFixedLayout, kupColumns,
				showIcon, hasRowKey, parentId, isExpanded);
	}

	protected KetchupTreeNodeDTO getKetchupTreeNodeDTOInstance() {
		return new KetchupTreeNodeDTO();
	}

	/**
	 * A plain tree has no box layout.
	 */
	protected NodeLayout<LinkedList<BoxObject>> getLayout(BasicTelbetixUIComponent component) {
		return null;
	}
}
