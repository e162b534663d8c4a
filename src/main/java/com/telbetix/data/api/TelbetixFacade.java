package com.telbetix.data.api;

import it.zenviro.comp.TelbetixUIComponent;

import java.util.Optional;

public interface TelbetixFacade {

	/**
	 * Builds and loads the component that the fun names, in the given page or Dyn.
	 */
	Optional<TelbetixUIComponent> load(TelbetixUIComponent parent, String fun);
}
