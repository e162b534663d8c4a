/*
 * Holds the state of a popup dialog that shows one UI component, and works out its size, position
 * and button visibility. When the component is an EXD Scheda, these come from its layout setup and
 * the current dialog mode; otherwise fixed defaults are used. A history stack supports going back.
 * Its top is taken to be the shown component, so a new component should be set before
 * pushDialogHistory is called. Going back pops that top, shows the entry below it and takes the
 * dialog mode from that entry's FUN.
 */
package it.zenviro.comp.gui;

import com.telbetix.gui.DialogOpenedEvent.dlg_mode;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.scheda.Scheda;
import it.zenviro.transformer.lay.ExdLay;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import org.apache.commons.lang3.StringUtils;

public class Dialog implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private static final String DEFAULT_HEIGHT="85%";
	private static final String DEFAULT_WIDTH="80%";
	
	/**
	 * Needs at least two entries to go back, because the top is the component currently shown.
	 */
	private final Stack<TelbetixUIComponent> dialogHistory = new Stack<TelbetixUIComponent>();
	private static final String[] VALID_POSITIONS = {"center", "left", "top", "right", "bottom"};
	/**
	 * Set form of the allowed position words, used to check each comma-separated item in
	 * getExdPosition.
	 */
	private static final Set<String> VALID_POSITIONS_SET = new HashSet<>(Arrays.asList(VALID_POSITIONS));
	
	private TelbetixUIComponent component;
	/**
	 * Holds the last size worked out for an EXD component, and is also what a non-EXD component
	 * gets back.
	 */
	private String width = DEFAULT_WIDTH;
	private String height = DEFAULT_HEIGHT;
	private final String position = "center";
	private dlg_mode dialogMode;
	private String idBackTo="";
	
	/**
	 * With one entry or none, nothing changes. The mode is only replaced when the restored
	 * component's FUN names a known graphic mode.
	 */
	public void backDialogHistory() {
		if (dialogHistory.size()>1) {
			dialogHistory.pop();
			setComponent(dialogHistory.peek());
			setDialogModeFromFun();
		}
	}

	public TelbetixUIComponent getComponent() {
		return component;
	}

	public Stack<TelbetixUIComponent> getDialogHistory() {
		return dialogHistory;
	}

	/**
	 * Only the NFIZ mode forces "MAXIMIZED"; any other mode keeps the given default.
	 */
	private String getDimensionByDialogMode(String defVal) {
		switch (getDialogMode()) {
		case NFIZ:
			return "MAXIMIZED";
		default:
			return defVal;
		}
	}
	
	/**
	 * Input-legacy schede get an empty height. Otherwise the height field is overwritten from the
	 * mode, and a non-empty layout height attribute takes precedence. For example, mode NFIZ with
	 * no attribute gives "MAXIMIZED", while an attribute of "500px" gives "500px" whatever the
	 * mode.
	 */
	public String getExdHeight() {
		if (component.getComponentType().equals(ComponentType.EXD)) {
			Scheda sch = ((Scheda)component);
			if (sch.isInputLegacy()) {
				return StringUtils.EMPTY;
			}
			String dimension = getDimensionByDialogMode(DEFAULT_HEIGHT);
			if(dimension != null) {
				this.height = dimension;	
			}
			String height_attr = ExdLay.HEIGHT.getAttrName();
			// An attribute set to "" counts as absent and falls back to the height derived from
			// the mode.
			if(null != sch.getLaySetup() && null != sch.getLaySetup().get(height_attr)) {
				return sch.getLaySetup().get(height_attr).equals("")?this.height:sch.getLaySetup().get(height_attr);
			}
		}
		return this.height;
	}
	
	/**
	 * Same rules as getExdHeight, except that input-legacy schede get the default "80%" rather
	 * than an empty string.
	 */
	public String getExdWidth() {
		if (component.getComponentType().equals(ComponentType.EXD)) {
			Scheda sch = ((Scheda)component);
			if (sch.isInputLegacy()) {
				return DEFAULT_WIDTH;
			}
				
			String dimension = getDimensionByDialogMode(DEFAULT_WIDTH);
			if(dimension != null) {
				this.width = dimension;
			}
			String width_attr = ExdLay.WIDTH.getAttrName();
			if(null != sch.getLaySetup() && null != sch.getLaySetup().get(width_attr)) {
				return sch.getLaySetup().get(width_attr).equals("")?this.width:sch.getLaySetup().get(width_attr);
			}
		}
		return this.width;
	}
	
	public String getExdPosition() {
		if (component.getComponentType().equals(ComponentType.EXD)) {
			Scheda sch = ((Scheda)component);
			if (sch.isInputLegacy()) {
				return "top";
			}
			
			// Accepts a comma-separated list only if every item exactly matches an allowed word.
			// Items are not trimmed, so "top,left" is returned but "top, left" falls back to
			// "center".
			String position_attr = ExdLay.POSITION.getAttrName();
			if (null != sch.getLaySetup() && null != sch.getLaySetup().get(position_attr)) {
				String pos = sch.getLaySetup().get(position_attr).trim();
				if (!pos.isEmpty()) {
					String[] items = pos.split(",");
					boolean allValid = Arrays.stream(items).allMatch(s -> VALID_POSITIONS_SET.contains(s));
					if (allValid) {
						return pos;
					}
				}
			}
		}
		return position;
	}

	public String getIdBackTo() {
		return idBackTo;
	}

	public boolean hasDialogHistory() {
		return dialogHistory.size()>1;
	}

	/**
	 * Buttons are hidden only when the layout says "No" in any case. A missing attribute, a null
	 * layout setup or a non-EXD component leaves them shown.
	 */
	public boolean isShowButtons() {
		if (component.getComponentType().equals(ComponentType.EXD)) {
			Scheda sch = ((Scheda)component);
			if(null != sch.getLaySetup()) {
				return !"No".equalsIgnoreCase(sch.getLaySetup().get(ExdLay.SHOW_BTNS.getAttrName()));
			}
		}
		return true;
	}

	public void pushDialogHistory() {
		if (getComponent()!=null) dialogHistory.push(getComponent());
	}
	
	public void setComponent(TelbetixUIComponent component) {
		this.component = component;
	}
	
	public void setIdBackTo(String idBackTo) {
		this.idBackTo = idBackTo;
	}

	/**
	 * Joins width and height with "X"; the defaults give "80%X85%". Calling it also refreshes both
	 * stored dimensions.
	 */
	public String getSize() {
		return getExdWidth() + "X" + getExdHeight();
	}
	
	/**
	 * A blank graphic mode, or one not recognized as a dialog mode, leaves the current mode
	 * unchanged.
	 */
	private void setDialogModeFromFun() {
		FUN f = new FUNParser().parse(getComponent().getFun());
		if (StringUtils.isNoneBlank(f.getGraphicMode())) {
			if (dlg_mode.isDialogMode(f.getGraphicMode())) {
				setDialogMode(dlg_mode.getDialogMode(f.getGraphicMode()));
			}
		}
	}

	public dlg_mode getDialogMode() {
		return dialogMode;
	}

	public void setDialogMode(dlg_mode dialogMode) {
		this.dialogMode = dialogMode;
	}

	public boolean isDialogINL() { //Dialog Input Legacy
		if (component.getComponentType().equals(ComponentType.EXD)) {
			Scheda sch = ((Scheda)component);
			return sch.isInputLegacy();
		}
		return false;
	}
	
}
