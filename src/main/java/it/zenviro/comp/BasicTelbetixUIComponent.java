/*
 * Holds the state shared by every component, so that subclasses need only supply getComponentType.
 * Setup attribute lookups flatten all map entries the setup has under a key, and can resolve each
 * value through a VariableContext fetched from CDI on every call. The Ketchup flag is derived
 * rather than set. recalculateCompViewModeIfForceKetchup must run after the setup is in place and
 * before isKetchup is read; until then the flag is false.
 */
package it.zenviro.comp;

import com.telbetix.annotation.LooVar;
import com.telbetix.interpreter.VariableContext;
import com.telbetix.ketchup.config.KetchupConfig;

import it.zenviro.dyn.Dynamism;
import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.emulator.EmulationRequest;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;
import javax.enterprise.util.AnnotationLiteral;

/**
 * Base of the components: fun, setup, messages and debug info. Variables are resolved through the
 * session's {@link VariableContext}.
 */
public abstract class BasicTelbetixUIComponent implements TelbetixUIComponent, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Groups of types whose data is shown as a tree, a table or HTML. Arrays.asList lists are
	 * fixed-size, so adding to or removing from them throws.
	 */
	public static final List<ComponentType> VIEWAS_TREE = Arrays.asList(ComponentType.TRE, ComponentType.BTN, ComponentType.IML);
	public static final List<ComponentType> VIEWAS_TABLE = Arrays.asList(ComponentType.MAT, ComponentType.CAL);
	public static final List<ComponentType> VIEWAS_HTM = Arrays.asList(ComponentType.HTM);

	/**
	 * Built once and reused for each lookup in evaluateExpression. An anonymous subclass is how an
	 * AnnotationLiteral instance is made.
	 */
	private static final AnnotationLiteral<LooVar> LOO_VAR = new AnnotationLiteral<LooVar>() {
		private static final long serialVersionUID = 1L;
	};

	protected Setup setup;
	private String key;
	private String fun;
	private EmulationRequest emulationRequest;
	private String debugInfo;
	private String debugInfoType;
	private List<TelbeTixMessage> messages;
	private TelbetixTreeNode uIPopup;
	private List<Action> actions = new ArrayList<>();
	private Object userData;
	private String styleClass;
	private String ancestorsStyleClasses;
	private StylesContainer stylesContainer;
	/**
	 * Keyed by event name, as getDynamisms reads it. Nothing in this class puts entries into the
	 * map.
	 */
	private final Map<String, Collection<Dynamism>> dynamisms = new HashMap<>();
	private boolean ketchup;

	public BasicTelbetixUIComponent() {
	}

	public BasicTelbetixUIComponent(String id) {
		this.key = id;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getFun() {
		return fun;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}

	public EmulationRequest getEmulationRequest() {
		return emulationRequest;
	}

	@Override
	public void setEmulationRequest(EmulationRequest request) {
		this.emulationRequest = request;
	}

	/**
	 * Defaults to a one-element list holding the component's own type. A subclass can override it
	 * to be viewed as other types.
	 */
	public List<ComponentType> getViewAs() {
		return Arrays.asList(getComponentType());
	}

	/**
	 * Null means the view is not forced, and recalculateCompViewModeIfForceKetchup then falls back
	 * to the type default. A subclass returns TRUE or FALSE to force the view.
	 */
	public Boolean forceKetchup() {
		return null;
	}

	public boolean isDraggable() {
		return false;
	}

	public String getCacheEnabled() {
		return null;
	}

	/**
	 * The VariableContext is fetched from the current CDI container on each call and never stored.
	 * This needs an active CDI context and keeps the context out of this Serializable object's
	 * state.
	 */
	public String evaluateExpression(String expression) {
		return CDI.current().select(VariableContext.class, LOO_VAR).get().evaluateExpression(expression);
	}

	/**
	 * True only for a non-null, non-empty raw value. A blank " " counts as present, and no
	 * expression is evaluated.
	 */
	public boolean existsAndNotEmptyAttr(SetupFieldType type) {
		String value = getAttrValue(type);
		return value != null && !value.isEmpty();
	}

	public String getAttrValue(SetupFieldType type) {
		return getAttributes(type.getSetupKey()).get(type.getAttrName());
	}

	/**
	 * Evaluates only when the attribute exists, so a missing attribute stays null instead of being
	 * passed to the variable context.
	 */
	public String getResolvedAttrValue(SetupFieldType type) {
		String value = getAttrValue(type);
		return value == null ? null : evaluateExpression(value);
	}

	/**
	 * Flattens the same way as getAttributes, evaluates every value, and keeps insertion order.
	 */
	public Map<String, String> getResolvedAttributes(SetupKey<?> key) {
		Map<String, String> resolved = new LinkedHashMap<>();
		getAttributes(key).forEach((name, value) -> resolved.put(name, evaluateExpression(value)));
		return resolved;
	}

	/**
	 * Later entries overwrite earlier ones with the same name, and entries that aren't maps are
	 * skipped. With no setup the result is an empty map. String.valueOf turns a null value into
	 * the text "null".
	 */
	private Map<String, String> getAttributes(SetupKey<?> key) {
		Map<String, String> attributes = new LinkedHashMap<>();
		if (setup != null) {
			for (Object entry : setup.getAllSetupEntries(key)) {
				if (entry instanceof Map) {
					((Map<?, ?>) entry).forEach((name, value) -> attributes.put(String.valueOf(name), String.valueOf(value)));
				}
			}
		}
		return attributes;
	}

	/**
	 * An unknown event gives a new empty list that is not stored, so adding to it changes nothing.
	 * A known event returns the stored collection itself.
	 */
	public Collection<Dynamism> getDynamisms(String event) {
		return dynamisms.getOrDefault(event, new ArrayList<>());
	}

	public String getStyleClass() {
		return styleClass;
	}

	public String getAncestorsStyleClasses() {
		return ancestorsStyleClasses;
	}

	public StylesContainer getStylesContainer() {
		return stylesContainer;
	}

	public Setup getSetup() {
		return setup;
	}

	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	public boolean isKetchup() {
		return ketchup;
	}

	/**
	 * The component is shown as Ketchup by default when its type says so, unless its setup forces
	 * the choice.
	 */
	public void recalculateCompViewModeIfForceKetchup() {
		Boolean force = forceKetchup();
		// For example, a null force with a type in KetchupConfig's default set gives true. FALSE
		// from forceKetchup gives false, whatever the type.
		ketchup = force != null ? force : KetchupConfig.getKetchupizedTypesWithKetchupAsDefault().contains(getComponentType());
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	public String getDebugInfoType() {
		return debugInfoType;
	}

	public void setDebugInfoType(String debugInfoType) {
		this.debugInfoType = debugInfoType;
	}

	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	public void setMessages(List<TelbeTixMessage> messages) {
		this.messages = messages;
	}

	public TelbetixTreeNode getUIPopup() {
		return uIPopup;
	}

	public void setUIPopup(TelbetixTreeNode uiPopup) {
		this.uIPopup = uiPopup;
	}

	public List<Action> getActions() {
		return actions;
	}

	public void setActions(List<Action> actions) {
		this.actions = actions;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
