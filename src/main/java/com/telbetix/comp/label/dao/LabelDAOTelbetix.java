/*
 * Reloads a label from a FUN response tree. The root's children become a one-row table keyed by
 * object name and also the label's list of objects. The root's variables are assigned, and its
 * actions, setup, debug info and messages are applied to the label. When the label's setup
 * changes, the observer reloads its layout through the injected layout provider.
 */
package com.telbetix.comp.label.dao;

import com.telbetix.comp.api.TelbetixTreeNodeDAO;
import com.telbetix.setup.SetupChangedEvent;
import com.telbetix.util.LayoutProvider;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.label.Label;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.enterprise.event.Observes;
import javax.inject.Inject;

/**
 * Label DAO.<br>
 * Il DAO per le etichette TELBETIX
 */
public class LabelDAOTelbetix extends TelbetixTreeNodeDAO<Label> implements LabelDAO {
	private static final long serialVersionUID = 1L;

	@Inject
	private LayoutProvider layoutProvider;

	/**
	 * Builds one column and one row cell per child that has a user object with a non-null name.
	 * For example, children named A and B give columns A and B and a single row mapping A and B to
	 * their objects. A repeated name overwrites the earlier column and cell but keeps the first
	 * position. A root with no children leaves the label's data unchanged.
	 */
	private static void initTelbetixTable(Label l, TelbetixTreeNode root) {
		if (root.getChildCount() > 0) {
			TelbetixTable table = new TelbetixTableImpl();
			Map<String, TelbetixObject> row = new LinkedHashMap<String, TelbetixObject>();
			root
					.getChildren()
					.stream()
					.filter(child -> child.getUserObject() != null)
					.forEach(
							child -> {
								String nome = child.getUserObject().getNome();
								if (nome != null) {
									Column c = new Column();
									c.setCode(nome);
									// The column object is the telbetix class canonical form followed
									// by ';'.
									c.setOgg(child.getUserObject().getTelbetixClass().getCanonicalForm() + ";");
									table.getColumnsMap().put(nome, c);
									row.put(nome, child.getUserObject());
								}
							});
			table.getRows().add(new Row(row));
			l.setData(table);
		}
	}

	private LayoutProvider getLayoutProvider() {
		return layoutProvider;
	}

	@Override
	public Label reload(Label lab, String funToLaunch, Webup webup) {
		// A null or blank FUN leaves the label untouched.
		if (null != funToLaunch && !funToLaunch.trim().isEmpty()) {
			TelbetixTreeNode newRoot = loadTreeNode(lab, funToLaunch);
			lab.setRoot(newRoot);

			lab.setDebugInfo(newRoot.getDebugInfo());
			lab.setDebugInfoType(newRoot.getDebugInfoType());

			initTelbetixTable(lab, newRoot);

			// The assignments from the root's variables are run with the label in both argument
			// positions.
			executeAndLogAssignments(lab, lab, newRoot.getVariables());

			newRoot.setFunFromString(lab.getFun());
			// Objects are replaced only when the response has children, so an empty response keeps
			// the previous objects. Unlike the table, every child's user object is added here,
			// including null ones.
			if (!newRoot.getChildren().isEmpty()) {
				lab.getObjects().clear();
				newRoot.getChildren().stream().forEach(n -> lab.addObject(n.getUserObject()));
			}

			lab.setDebugInfo(newRoot.getDebugInfo());
			lab.setActions(newRoot.getActions());

			applySetup(lab, newRoot.getSetup());

			sendMessages(lab, newRoot.getMessages());
		}
		return lab;
	}

	@Override
	public Label buildComponent(String f) {
		Label label = new Label();
		label.setFun(f);
		return label;
	}

	/**
	 * Runs when a SetupChangedEvent for a Label is fired, and reloads the layout of the label
	 * carried by the event.
	 */
	public void setupChanged(@Observes SetupChangedEvent<Label> event) {
		getLayoutProvider().loadLabelLayout(event.getComp());
	}
}
