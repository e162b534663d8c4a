/*
 * Describes an HTML content component whose text comes either from a recognized attached object or
 * from directly set data. It also records the first data value it is given, to detect
 * modification. Attribute flags such as proxy, show link, only button and force height are read
 * from the setup with fixed defaults. Whether content is proxied is decided from the proxy
 * attribute, the ogg value or the attached objects.
 */
package it.zenviro.comp.htm;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Htm extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Object kinds recognized by the concatenation of type and parameter, for example type "J1"
	 * with parameter "URL" matching J1URL. Each kind carries whether its content must go through
	 * the proxy.
	 */
	private enum object_admitted {
		J1PRX(true), J1URL(false), J1PATHFILE(false);
		
		private final boolean proxable;

	    private object_admitted(boolean proxable) {
	        this.proxable = proxable;
	    }

		public boolean isProxable() {
			return proxable;
		}
		
		/**
		 * Returns the code of the first recognized object, or null when there is none.
		 */
		public static String getData(List<TelbetixObject> objects) {
			if (objects != null) {
				for (TelbetixObject obj : objects) {
					if (isValid(obj)) {
						return obj.getCodice();
					}
				}
			}
			return null;
		}
		
		/**
		 * Only J1PRX objects are proxable, so this returns true as soon as one is found among the
		 * recognized objects.
		 */
		public static boolean isObjProxable(List<TelbetixObject> objects) {
			if (objects == null) {
				return false;
			}
			
			for (TelbetixObject obj : objects) {
				try {
					if (isValid(obj)) {
						object_admitted admitted = valueOf(obj.getTipo() + obj.getParametro());
						if (admitted.isProxable()) {
							return true;
						}
					}
				} catch (Exception e) {
				}
			}
			
			return false;
		}
		
		/**
		 * valueOf throws for names that are not constants, and any exception here yields false.
		 * Null fields concatenate to "null", so they do not throw.
		 */
		private static boolean isValid(TelbetixObject obj) {
			try {
				return obj != null && valueOf(obj.getTipo() + obj.getParametro()) != null;
			} catch (Exception e) {
				return false;
			}
		}
	}
	
	private enum proxy_ogg {
		J1PRX;
		
		/**
		 * True only when the non-blank ogg exactly matches the J1PRX constant name.
		 */
		public static boolean isProxyOgg(String ogg) {
			if (StringUtils.isBlank(ogg)) {
				return false;
			} else {
				try {
					valueOf(ogg);
					return true;
				} catch (Exception e) {
					return false;
				}
			}
		}
	}
	
	/**
	 * oldData keeps the first non-null value ever passed to setData, and later calls do not
	 * replace it.
	 */
	private String data, oldData = null; // htm's content
	private boolean link, htmlDocument; // whether the content has a link / an html document

	private String ogg;
	private List<TelbetixObject> objects;
	
	public Htm() {
	}
	
	public Htm(String id) {
		super(id);
	}
	
	public boolean isProxy() {
		if (existsAndNotEmptyAttr(SetupFieldType.HTM_PROXY)) {
			// When the proxy attribute is present, only "Yes" in any case enables it.
			return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.HTM_PROXY));
		}
		return false;
	}
	
	public String getButtonDescr() {
		if (hasButtonDescr()) {
			return getResolvedAttrValue(SetupFieldType.HTM_BUTTON_DESCR);
		}
		return "";
	}

	public String getButtonIcon() {
		if (hasButtonIcon()) {
			return getResolvedAttrValue(SetupFieldType.HTM_BUTTON_ICON);
		}
		// Fallback icon code, used when the component is not button-only or has no icon attribute.
		return "VO;COD_VER;000119";
	}

	public boolean isShowLink() {
		if (existsAndNotEmptyAttr(SetupFieldType.HTM_SHOWLINK)) {
			// When the attribute is absent the link is shown; when present, only "Yes" shows it.
			return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.HTM_SHOWLINK));
		}
		return true;
	}

	public boolean isResolveVariables() {
		if (existsAndNotEmptyAttr(SetupFieldType.HTM_RESOLVE_VAR)) {
			// When the attribute is present, every value except "No" keeps variable resolution on.
			return !"No".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.HTM_RESOLVE_VAR));
		}
		return true;
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.HTM;
	}

	/**
	 * Data from a recognized object wins and goes through evaluateExpression; otherwise the
	 * directly set data is returned trimmed, or null.
	 */
	public String getData() {
		String objData = object_admitted.getData(getObjects());
		if (objData != null) {
			return evaluateExpression(objData);
		}
		
		return null == data ? null : data.trim();
	}
	
	public String getHeight() {
		if (existsAndNotEmptyAttr(SetupFieldType.HTM_FORCE_HEIGHT)) {
			String forceHeight = getResolvedAttrValue(SetupFieldType.HTM_FORCE_HEIGHT);
			// A plain number gets "px" appended, so "400" becomes "400px", while "50%" is kept as
			// it is.
			return forceHeight + (forceHeight.endsWith("%") ? "" : "px");
		}
		return "600px";
	}

	public String getOldData() {
		return oldData;
	}
	
	public boolean hasButtonDescr() {
		return isOnlyButton() && existsAndNotEmptyAttr(SetupFieldType.HTM_BUTTON_DESCR);
	}
	
	public boolean hasButtonIcon() {
		return isOnlyButton() && existsAndNotEmptyAttr(SetupFieldType.HTM_BUTTON_ICON);
	}
	
	public boolean hasDocument() {
		return htmlDocument;
	}
	
	public boolean hasLink() {
		return link;
	}

	/**
	 * True once any non-null value has been set, even if later calls set the same text again.
	 */
	public boolean isModified() {
		return oldData != null;
	}

	public boolean isOnlyButton() {
		return existsAndNotEmptyAttr(SetupFieldType.HTM_ONLY_BUTTON) && "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.HTM_ONLY_BUTTON));
	}

	public void setData(String data) {
		this.data = data;
		if (oldData == null) {
			oldData = data;
		}
	}
	
	public void setHasDocument(boolean document) {
		htmlDocument = document;
	}
	
	public void setHasLink(boolean link) {
		this.link = link;
	}

	@Override
	public List<ComponentType> getViewAs() {
		return VIEWAS_HTM;
	}

	public boolean isToProxy() {
		// Any one of the three sources is enough to route the content through the proxy.
		return isProxy() || proxy_ogg.isProxyOgg(getOgg()) || object_admitted.isObjProxable(getObjects());
	}

	public String getOgg() {
		return ogg;
	}

	public void setOgg(String ogg) {
		this.ogg = ogg;
	}

	public List<TelbetixObject> getObjects() {
		// Created lazily, so callers always get a list they can add objects to.
		if (objects == null) {
			objects = new ArrayList<TelbetixObject>();
		}
		
		return objects;
	}

}
