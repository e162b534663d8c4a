package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.mat.KetchupActionDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.table.KetchupObjectDTO;
import com.telbetix.ketchup.utils.KetchupIconUtils;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import org.apache.commons.lang3.StringUtils;

public class KetchupAction2DTOConverter {

	/**
	 * A menu node becomes an action with the node's object and text, and the icon named by its I.
	 */
	public KetchupActionDTO convert(TelbetixTreeNode node, KetchupOptions options) {
		TelbetixObject uo = node.getUserObject();
		String icon = StringUtils.isBlank(uo.getI()) ? null
				: KetchupIconUtils.getIconSettings(new TelbetixObject(uo.getI()), options.getContextRoot(), false, true).get("icon");
		return new KetchupActionDTO(new KetchupObjectDTO(node.getContent()), uo.getTesto(), icon);
	}
}
