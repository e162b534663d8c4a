/*
 * Describes a list component: a set of display and behaviour flags plus an ordered list of element
 * beans. Each element can carry an id, a value, a secondary text, an icon, separator and selection
 * flags, and an attached KetchupObjectDTO. Both levels are plain mutable beans whose object-typed
 * fields stay null until set.
 */
package com.telbetix.ketchup.dto.comp;

import com.telbetix.ketchup.dto.table.KetchupObjectDTO;

import java.util.List;

public class KetchupListDTO {
	
	public enum display_mode {DescOnly, CodeOnly, Both};
	/**
	 * The constants are lowercase, so name() yields listbox, radiogroup or group exactly as
	 * written.
	 */
	public enum role_type {listbox, radiogroup, group};
	
	/**
	 * Unlike the other beans in this package, these fields are private, so subclasses must go
	 * through the accessors.
	 */
	private Boolean arrowDown;
	private Boolean arrowUp;
	private String customStyle;
	private display_mode displayMode;
	private String filter;
	private Boolean hideText;
	private Boolean isMenu;
	private Boolean menuVisible;
	private role_type roleType;
	private Boolean selectable;
	private Boolean showIcons;
	private Boolean twoLine;
	
	/**
	 * Null until setData is called; the setter keeps the given list reference, so the caller's
	 * later additions appear here.
	 */
	private List<KetchupComponentListElementDTO> data;

	/**
	 * Returns the stored list itself rather than a copy.
	 */
	public List<KetchupComponentListElementDTO> getData() {
		return data;
	}

	public void setData(List<KetchupComponentListElementDTO> data) {
		this.data = data;
	}

	public Boolean getArrowDown() {
		return arrowDown;
	}

	public void setArrowDown(Boolean arrowDown) {
		this.arrowDown = arrowDown;
	}

	public Boolean getArrowUp() {
		return arrowUp;
	}

	public void setArrowUp(Boolean arrowUp) {
		this.arrowUp = arrowUp;
	}

	public String getCustomStyle() {
		return customStyle;
	}

	public void setCustomStyle(String customStyle) {
		this.customStyle = customStyle;
	}

	public display_mode getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(display_mode displayMode) {
		this.displayMode = displayMode;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public Boolean getHideText() {
		return hideText;
	}

	public void setHideText(Boolean hideText) {
		this.hideText = hideText;
	}

	public Boolean getIsMenu() {
		return isMenu;
	}

	public void setIsMenu(Boolean isMenu) {
		this.isMenu = isMenu;
	}

	public Boolean getMenuVisible() {
		return menuVisible;
	}

	public void setMenuVisible(Boolean menuVisible) {
		this.menuVisible = menuVisible;
	}

	public role_type getRoleType() {
		return roleType;
	}

	public void setRoleType(role_type roleType) {
		this.roleType = roleType;
	}

	public Boolean getSelectable() {
		return selectable;
	}

	public void setSelectable(Boolean selectable) {
		this.selectable = selectable;
	}

	public Boolean getShowIcons() {
		return showIcons;
	}

	public void setShowIcons(Boolean showIcons) {
		this.showIcons = showIcons;
	}

	public Boolean getTwoLine() {
		return twoLine;
	}

	public void setTwoLine(Boolean twoLine) {
		this.twoLine = twoLine;
	}
	

	/**
	 * Static, so elements are built without an enclosing list, e.g. new
	 * KetchupListDTO.KetchupComponentListElementDTO(), and are attached through setData.
	 */
	public static class KetchupComponentListElementDTO {
		private KetchupObjectDTO obj;
		private String id;
		private String secondaryText;
		private String value;
		/**
		 * isSeparator and selected are Boolean, so each can be true, false or null; unboxing a
		 * null one into boolean throws NullPointerException.
		 */
		private Boolean isSeparator;
		private Boolean selected;
		private String icon;
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getSecondaryText() {
			return secondaryText;
		}
		public void setSecondaryText(String secondaryText) {
			this.secondaryText = secondaryText;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public Boolean getIsSeparator() {
			return isSeparator;
		}
		public void setIsSeparator(Boolean isSeparator) {
			this.isSeparator = isSeparator;
		}
		public Boolean getSelected() {
			return selected;
		}
		public void setSelected(Boolean selected) {
			this.selected = selected;
		}
		public String getIcon() {
			return icon;
		}
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public KetchupObjectDTO getObj() {
			return obj;
		}
		public void setObj(KetchupObjectDTO obj) {
			this.obj = obj;
		}
		
		
		
	}
	
	
}
