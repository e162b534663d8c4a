/*
 * Holds a page's main component together with an optional dialog and slider panel, each counted as
 * active while its enabled flag is set and its object is non-null. getActiveComponent picks which
 * of the three the user currently sees, and executeAutoDynamisms works on that one. A stack keeps
 * earlier page components: pushHistory saves the current one, fixHistory overwrites the top entry
 * with it, and removeFromHistory drops the top entry.
 */
package it.zenviro.comp.gui;

import com.telbetix.menu.MainMenu;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Stack;

/**
 * The page: its component, and the dialog and slider panel that may cover it.
 */
public class Webup extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * Earlier page components, the most recent on top.
	 */
	private final Stack<TelbetixUIComponent> history = new Stack<TelbetixUIComponent>();
	private final MainMenu mainMenu = new MainMenu();
	private TelbetixUIComponent component;
	private Dialog dialog;
	/**
	 * With this flag set but no dialog object, getActiveComponent falls through to the panel or
	 * the page.
	 */
	private boolean dialogEnabled;
	private SliderPanel sliderPanel;
	private boolean panelEnabled;
	private TelbetixObject mainObject;
	/** Null until the service lookup has run. */
	private Boolean aCiecheServiceExists;

	public Webup() {
	}

	public Webup(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.WUP;
	}

	public TelbetixUIComponent getComponent() {
		return component;
	}

	public void setComponent(TelbetixUIComponent component) {
		this.component = component;
	}

	/**
	 * The component on top: the dialog's, else the panel's, else the page's.
	 */
	public TelbetixUIComponent getActiveComponent() {
		// The dialog wins over the panel when both are enabled: with both flags true and both
		// objects set, the dialog's component is returned.
		if (dialogEnabled && dialog != null) {
			return dialog.getComponent();
		}
		if (panelEnabled && sliderPanel != null) {
			return sliderPanel.getComponent();
		}
		return component;
	}

	public Dialog getDialog() {
		return dialog;
	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	public boolean isDialogEnabled() {
		return dialogEnabled;
	}

	public void setDialogEnabled(boolean enabled) {
		this.dialogEnabled = enabled;
	}

	public boolean isPanelEnabled() {
		return panelEnabled;
	}

	public void setPanelEnabled(boolean enabled) {
		this.panelEnabled = enabled;
	}

	public SliderPanel getSliderPanel() {
		return sliderPanel;
	}

	public void setSliderPanel(SliderPanel sliderPanel) {
		this.sliderPanel = sliderPanel;
	}

	public MainMenu getMainMenu() {
		return mainMenu;
	}

	public void setMainObject(TelbetixObject mainObject) {
		this.mainObject = mainObject;
	}

	public void pushHistory() {
		// A null component is not pushed, so this method never adds null to the stack.
		if (component != null) history.push(component);
	}

	/**
	 * Makes the top entry the current component, which may have been replaced in place.
	 */
	public void fixHistory() {
		// Does nothing when nothing was pushed or the page has no component.
		if (!history.isEmpty() && component != null) history.set(history.size() - 1, component);
	}

	public void removeFromHistory() {
		// The emptiness check avoids the EmptyStackException that Stack.pop throws on an empty
		// stack.
		if (!history.isEmpty()) history.pop();
	}

	/**
	 * Evaluates the active component's Load dynamisms.
	 */
	public void executeAutoDynamisms() {
		TelbetixUIComponent active = getActiveComponent();
		// Active components of any other kind are skipped.
		if (active instanceof BasicTelbetixUIComponent) {
			((BasicTelbetixUIComponent) active).getDynamisms("Load");
		}
	}

	public Boolean getaCiecheServiceExists() {
		return aCiecheServiceExists;
	}

	public void setaCiecheServiceExists(Boolean exists) {
		this.aCiecheServiceExists = exists;
	}

}
