package com.telbetix.comp.dyn.dao;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.data.api.TelbetixFacade;
import com.telbetix.telbetix.connector.fun.FUNParser;
import com.telbetix.webui.ComponentDestroyed;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.dyn.Dyn;
import it.zenviro.comp.gui.Webup;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.setup.SetupKey;


import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

/**
 * Implementation of the {@link DynDAO} method.
 * 
 * <ul>
 * <li>Uses {@link TelbetixFacade} to put data into {@link Dyn#getDelegate()}
 * </ul>
 *
 */
public class DynDAOTelbetix extends AbstractComponentDAO<Dyn> implements DynDAO {

	

	@Inject
	private TelbetixFacade telbetixFacade;

	
	@Inject
	@ComponentDestroyed
	private Event<TelbetixUIComponent> componentDestroyedSource;

	@SuppressWarnings("unchecked")
	@Override
	public void applySetup(Dyn comp, Setup setup) {
		if (setup != null && !setup.isEmpty()) {
			if (comp.getDynSetup() != null) {
				setup.getSetupKeys().forEach(key -> comp.getDynSetup().setAllSetupEntries((SetupKey<Object>) key, setup.getAllSetupEntries((SetupKey<Object>) key)));
			} else {
				comp.setDynSetup(setup);
			}
		}
		if (setup != null) {
			if (comp.getDynSetup() != null) {
				comp.getDynSetup().setTitle(setup.getTitle());
				comp.getDynSetup().setContext(setup.getContext());
				if (null != setup.getIsUsersSetupDisabled())
					comp.getDynSetup().setIsUsersSetupDisabled(setup.getIsUsersSetupDisabled());
			} else {
				comp.setDynSetup(setup);
			}
		}
	}

	
	/**
	 * Fires for the delegate, not the Dyn. CDI matches observers by runtime type, so a delegate
	 * that is itself a Dyn cascades through onDynDestroyed. A Dyn not loaded yet has none.
	 */
	private void childrenRemoved(Dyn d) {
		if (d.getDelegate() != null)
			getComponentDestroyedSource().fire(d.getDelegate());
	}

	Event<TelbetixUIComponent> getComponentDestroyedSource() {
		return componentDestroyedSource;
	}

	
	TelbetixFacade getTelbetixFacade() {
		return telbetixFacade;
	}

	@Override
	protected Dyn reload(Dyn dyn, String funToLaunch, Webup webup) {
		// Remove all the components (delegate) from the tree.
		childrenRemoved(dyn);
		return reloadDynDelegate(dyn, funToLaunch);
	}

	private Dyn reloadDynDelegate(Dyn dyn, String fun) {

		// Loads only when the fun's program names a known component type; otherwise the Dyn
		// returns unchanged.
		ComponentType.fromFunComponentName(new FUNParser().parse(fun).getProgramma()).ifPresent(t -> {
			getTelbetixFacade().load(dyn, fun);
		});
		return dyn;
	}

	
	public void onDynDestroyed(@Observes @ComponentDestroyed Dyn dyn) {
		childrenRemoved(dyn);
	}


	void setComponentDestroyedSource(Event<TelbetixUIComponent> componentDestroyedSource) {
		this.componentDestroyedSource = componentDestroyedSource;
	}

	void setTelbetixFacade(TelbetixFacade telbetixFacade) {
		this.telbetixFacade = telbetixFacade;
	}

}
