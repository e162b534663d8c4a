package com.telbetix.comp.img.dao;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.img.Image;

import javax.enterprise.context.Dependent;
import javax.enterprise.inject.Default;

/**
 * Image DAO TELBETIX.<br>
 * Costruisce la URI dell'immagine a partire da tipo, parametro e codice dell'oggetto telbetix.
 */
@Dependent
@Default
public class ImageDAOTelbetix extends AbstractComponentDAO<Image>
		implements ImageDAO {
	private static final long serialVersionUID = 1L;
	private static final char sep = ';';

	/**
	 * The image shows the FUN's first object, if any.
	 */
	@Override
	public Image buildComponent(String fun) {
		Image image = super.buildComponent(fun);
		image.setTelbetixObject(new FUNParser().parse(fun).getTelbetixObjs(0));
		return image;
	}

	@Override
	public Image reload(Image component, String funToLaunch, Webup webup) {
		// Without a telbetix object the URI is left as it was.
		if (component.getTelbetixObject() != null) {
			String t = component.evaluateExpression(component.getTelbetixObject().getTipo());
			String p = component.evaluateExpression(component.getTelbetixObject().getParametro());
			String k = component.evaluateExpression(component.getTelbetixObject().getCodice());
			// The URI joins type, parameter and code with ';', e.g. "A", "B", "C" gives "A;B;C".
			component.setTelbetixImageURI(t + sep + p + sep + k);
		}
		return component;
	}

}
