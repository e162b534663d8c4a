/*
 * load parses the fun and maps its program to a ComponentType. It then resolves the CDI bean of
 * ComponentDAO<component class>, builds the component and loads it. If any lookup finds nothing,
 * the result is an empty Optional, since Optional.map turns a null DAO into empty.
 */
package com.telbetix.data.api;

import com.telbetix.comp.api.ComponentDAO;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.dyn.Dyn;
import it.zenviro.comp.gui.Webup;

import java.lang.reflect.Type;
import java.util.Optional;

import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

import org.apache.commons.lang3.reflect.TypeUtils;

/**
 * Routes a fun to the DAO of the component type that its program names.
 */
public class TelbetixFacadeImpl implements TelbetixFacade {

	@Inject
	private BeanManager beanManager;

	@SuppressWarnings("unchecked")
	@Override
	public Optional<TelbetixUIComponent> load(TelbetixUIComponent parent, String fun) {
		return ComponentType.fromFunComponentName(new FUNParser().parse(fun).getProgramma())
				.map(this::getComponentDAO)
				.map(dao -> {
					// The DAO receives the raw fun, and its load substitutes the variables. A
					// Webup parent is passed on to load and any other parent gives null; a Dyn
					// parent also receives the loaded component as its delegate.
					TelbetixUIComponent c = dao.load(dao.buildComponent(fun), parent instanceof Webup ? (Webup) parent : null);
					if (parent instanceof Dyn) {
						((Dyn) parent).setDelegate(c);
					}
					return c;
				});
	}

	@SuppressWarnings("rawtypes")
	private ComponentDAO getComponentDAO(ComponentType type) {
		if (type.getComponentClass() == null) {
			return null;
		}
		// For example, a type whose class is FBK asks for beans of ComponentDAO<FBK>, and
		// FBKDAOTelbetix matches that through AbstractComponentDAO<FBK>.
		Type daoType = TypeUtils.parameterize(ComponentDAO.class, type.getComponentClass());
		// resolve returns null when no bean matches and throws AmbiguousResolutionException when
		// more than one candidate remains.
		Bean<?> bean = beanManager.resolve(beanManager.getBeans(daoType));
		return bean == null ? null : (ComponentDAO) beanManager.getReference(bean, daoType, beanManager.createCreationalContext(bean));
	}
}
