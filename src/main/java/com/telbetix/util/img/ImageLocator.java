package com.telbetix.util.img;

import com.telbetix.connection.loocupserver.TelbetixSettings;

import javax.enterprise.context.ApplicationScoped;

/**
 * Icons that replace an image: the setting "icon.tipo;parametro;codice" names the icon.
 */
@ApplicationScoped
public class ImageLocator {

	/**
	 * @return the replacement icon, or null for none
	 */
	public String getReplacementIcon(String tipo, String parametro, String codice) {
		return TelbetixSettings.get("icon." + tipo + ";" + parametro + ";" + codice);
	}
}
