/*
 * Subclasses fix the component type T and implement reload, which fetches data for a fun whose
 * variables are already substituted. buildComponent creates T reflectively and stores the raw fun
 * on it. load then replaces the session's [NAME] references in that fun before calling reload, so
 * variables written by earlier executeAndLogAssignments calls reach later loads. The gateway,
 * view-update event and message event are handed to subclasses through protected helpers. Every
 * component must be a BasicTelbetixUIComponent, or the casts here throw ClassCastException.
 */
package com.telbetix.comp.api;

import com.telbetix.annotation.LooVar;
import com.telbetix.interpreter.VariableContext;
import com.telbetix.interpreter.assignments.AssignmentList;
import com.telbetix.webui.ViewUpdate;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.gui.Webup;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.event.Event;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the component DAOs: builds a component, loads it from its fun, and hands the response's
 * setup, variables and messages on.
 */
public abstract class AbstractComponentDAO<T extends TelbetixUIComponent> implements ComponentDAO<T> {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractComponentDAO.class);

	public interface ComponentBuilder {
		<C> C buildComponent(Class<C> type);
	}

	@Inject
	private TelbetixServiceGateway telbetixServiceGateway;

	@Inject
	@ViewUpdate
	private Event<TelbetixUIComponent> viewUpdateEvent;

	@Inject
	private Event<TelbeTixMessage> messageEvent;

	@Inject
	@LooVar
	private Instance<VariableContext> looVarContext;

	/**
	 * Receives the fun after variable substitution; webup is null when called through update or
	 * when the facade's parent is not a Webup.
	 */
	protected abstract T reload(T component, String funToLaunch, Webup webup);

	@SuppressWarnings("unchecked")
	@Override
	public T buildComponent(String fun) {
		// Climbs from the runtime class, a container subclass included, to the first parameterized
		// superclass. For FBKDAOTelbetix that is AbstractComponentDAO<FBK>, so argument 0 is FBK.
		// A subclass must therefore name its component type in an extends clause.
		Type type = getClass();
		while (!(type instanceof ParameterizedType)) {
			type = ((Class<?>) type).getGenericSuperclass();
		}
		T component = getComponentBuilder().buildComponent((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0]);
		((BasicTelbetixUIComponent) component).setFun(fun);
		return component;
	}

	/**
	 * Reloads the component from its fun, with its variables resolved.
	 */
	@Override
	public T load(T component, Webup webup) {
		// Only the passed fun is substituted and the component keeps its raw fun. For example,
		// with CODE=A1, "F(TRE;X;Y) 1([CODE])" reaches reload as "F(TRE;X;Y) 1(A1)", and an unset
		// name becomes "".
		return reload(component, looVarContext.get().evaluateExpression(component.getFun()), webup);
	}

	public void applySetup(T comp, Setup setup) {
		// A null setup leaves the component's current setup in place.
		if (setup != null) {
			((BasicTelbetixUIComponent) comp).setSetup(setup);
		}
	}

	public void update(T component) {
		// Runs a full load without a Webup, so reload implementations must accept a null webup.
		load(component, null);
	}

	/**
	 * No-op hook that subclasses may override.
	 */
	public void beforeReplace(TelbetixUIComponent from, T to) {
	}

	protected Event<TelbetixUIComponent> getViewUpdateEvent() {
		return viewUpdateEvent;
	}

	protected ComponentBuilder getComponentBuilder() {
		// Needs a no-argument constructor that is accessible from here. Any reflective failure
		// becomes an IllegalStateException naming the class. Subclasses can override
		// getComponentBuilder to create components another way.
		return new ComponentBuilder() {
			@Override
			public <C> C buildComponent(Class<C> type) {
				try {
					return type.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot build " + type.getName(), e);
				}
			}
		};
	}

	protected TelbetixServiceGateway getTelbetixServiceGateway() {
		return telbetixServiceGateway;
	}

	protected void sendMessages(TelbetixUIComponent comp) {
		// Stores the component's own message list back on it and fires each message again.
		sendMessages(comp, ((BasicTelbetixUIComponent) comp).getMessages());
	}

	/**
	 * The messages are kept on the component and each is fired.
	 */
	protected void sendMessages(TelbetixUIComponent comp, List<TelbeTixMessage> messages) {
		((BasicTelbetixUIComponent) comp).setMessages(messages);
		// A null list clears the component's messages and fires nothing.
		if (messages != null) {
			messages.forEach(messageEvent::fire);
		}
	}

	protected void sendMessage(TelbetixUIComponent comp, TelbeTixMessage message) {
		// List.of alone would be immutable, so the list stored on the component is a modifiable
		// copy; a null message makes List.of throw NullPointerException.
		sendMessages(comp, new ArrayList<>(List.of(message)));
	}

	/**
	 * Writes the response's variables into the session's variables.
	 */
	protected void executeAndLogAssignments(TelbetixUIComponent target, TelbetixUIComponent context, AssignmentList variables) {
		// Assignments are applied in list order, so a later one with the same name overwrites an
		// earlier one; target only supplies the component type for the log line.
		if (variables != null) {
			variables.getAssignments().forEach(va -> {
				looVarContext.get().setVariable(va.getVariableName().getValue(), va.getVariableValue().getValue());
				LOGGER.info("{} sets {}={}", target.getComponentType(), va.getVariableName().getValue(), va.getVariableValue().getValue());
			});
		}
	}
}
