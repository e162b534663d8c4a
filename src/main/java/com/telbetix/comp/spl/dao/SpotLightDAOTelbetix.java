/*
 * Loads SpotLight components from tree-shaped service results. reload fetches a tree node for the
 * FUN and makes it the component's root. It takes the first child's object as the component's
 * object and copies debug info, setup and popup UI onto the component. execute runs a FUN through
 * the service gateway and returns only the exec string of the first child's object. Both reload
 * and the setup-change observer reset the search value to the component's default text when one is
 * set. buildComponent creates a SpotLight through the component builder and stores the FUN string
 * on it.
 */
package com.telbetix.comp.spl.dao;

import com.telbetix.comp.api.TelbetixTreeNodeDAO;
import com.telbetix.comp.webup.dao.FunUtilityDAO;
import com.telbetix.setup.SetupChangedEvent;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.spl.SpotLight;
import it.zenviro.transformer.tree.TelbetixTreeNode;
import it.zenviro.webapp.telbetix.model.dao.impl.conf.FUNProvider;

import java.util.List;

import javax.enterprise.event.Observes;
import javax.inject.Inject;

/**
 * {@link SpotLightDAO} implementation
 *
 */
public class SpotLightDAOTelbetix extends TelbetixTreeNodeDAO<SpotLight> implements SpotLightDAO {

    private static final long serialVersionUID = 1L;
    @Inject
    private FUNProvider funProvider;
    @Inject
    private FunUtilityDAO funUtilityDAO;

    @Override
    public String adjustFun(FUN fun, SpotLight comp) {
        // The component is ignored; the result is just the FUN's own string form.
        return fun.toString();
    }

    /**
     * Esegue la FUN passata e restituisce l'exec dell'oggetto del primo nodo
     * figlio
     */
    @Override
    public String execute(String fun) {
        TelbetixTreeNode result = getTelbetixServiceGateway().get(TelbetixTreeNode.class, fun);

        // Any break in the chain gives null: no result, no children, a null first-child object, or
        // a null or empty exec. Later children are never examined.
        if ((result != null)
                && result.getChildren() != null && !result.getChildren().isEmpty()
                && result.getChildren().get(0).getUserObject() != null
                && result.getChildren().get(0).getUserObject().getExec() != null
                && !result.getChildren().get(0).getUserObject().getExec().isEmpty()) {
            return result.getChildren().get(0).getUserObject().getExec();
        }
        return null;
    }

    /**
     * @return the funProvider
     */
    public FUNProvider getFunProvider() {
        return funProvider;
    }

    @Override
    protected SpotLight reload(SpotLight spl, String funToLaunch, Webup webup) {
        // A null, empty or whitespace-only FUN skips loading, so root, object and debug info keep
        // their previous values; the search value is still reset below.
        if (funToLaunch != null && !funToLaunch.trim().isEmpty()) {
            TelbetixTreeNode n = loadTreeNode(spl, funToLaunch);
            spl.setRoot(n);

            List<TelbetixTreeNode> children = n.getChildren();

            // With no children the component's object is left as it was, not cleared.
            if (children != null && !children.isEmpty()) {
                spl.setTelbetixObject(children.get(0).getUserObject());
            }

            spl.setDebugInfo(n.getDebugInfo());

            // set setup
            if (n.getSetup() != null) {
                applySetup(spl, n.getSetup());
            }

            // set popup ui
            if (n.getUIPopup() != null) {
                spl.setUIPopup(n.getUIPopup());
            }
        }

        // if is set, the searchvalue must be the default
        updateSearchValue(spl);
        return spl;
    }

    /**
     * @param funProvider the funProvider to set
     */
    public void setFunProvider(FUNProvider funProvider) {
        this.funProvider = funProvider;
    }

    /**
     * Observer il cambio setup
     */
    public void setupChanged(@Observes SetupChangedEvent<SpotLight> event) {
        // Runs on every setup change for a SpotLight. It restores the default search text, then
        // clears the row value before applying the row default.
        SpotLight s = event.getComp();
        updateSearchValue(s);
        s.setRowValue(null);
        s.setRowDefaultValue();
    }

    private static void updateSearchValue(SpotLight s) {
        String defaultValue = s.getDefaultText();

        // A null default text leaves the current search value untouched; an empty default is still
        // applied.
        if (defaultValue != null) {
            s.setSearchValue(defaultValue);
        }
    }

    protected FunUtilityDAO getFunUtilityDAO() {
        return funUtilityDAO;
    }

    protected void setFunUtilityDAO(FunUtilityDAO funUtilityDAO) {
        this.funUtilityDAO = funUtilityDAO;
    }

    @Override
    public SpotLight buildComponent(String f) {
        SpotLight spotLight = getComponentBuilder().buildComponent(SpotLight.class);
        spotLight.setFun(f);
        return spotLight;
    }
}
