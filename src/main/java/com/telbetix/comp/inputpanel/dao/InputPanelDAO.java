package com.telbetix.comp.inputpanel.dao;

import com.telbetix.comp.api.ComponentDAO;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.comp.inputpanel.InputPanel;
import it.zenviro.comp.inputpanel.MultipleConfiguratorField;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.table.form.InputPanelResponse;

import java.io.Serializable;

/**
 * InputPanel DAO.<br>
 * DAO per la form di input. Funzionalità accessorie sono ad esempio
 * la check o la submit.
 */
public interface InputPanelDAO extends Serializable, ComponentDAO<InputPanel> {
	/**
	 * Lifecycle operations on the panel. Init, insert mode and exit return nothing.
	 */
	public void callInit(InputPanel inputPanel);

	/**
	 * Checks a single field and returns the panel response.
	 */
	public InputPanelResponse check(InputPanel inputPanel, InputField inputField);

	public boolean decodeFields(InputPanel inputPanel);

	public void exit(InputPanel inputPanel);

	public void insertMode(InputPanel inputPanel);

	public void onMultipleConfigure(MultipleConfiguratorField mcf, boolean primaentrata);

	/**
	 * Two ways to submit: from a telbetix object, or by launching an explicit FUN.
	 */
	public InputPanelResponse submit(InputPanel inputPanel, TelbetixObject telbetixObject);

	public InputPanelResponse submitByFun(FUN fun, InputPanel inputPanel);
}
