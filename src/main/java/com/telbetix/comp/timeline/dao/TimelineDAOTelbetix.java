/*
 * Loads Timeline components from table-shaped service results. reload clears the component's cache
 * and fetches a TelbetixTable for the FUN. It wraps the table as the component's data, then copies
 * debug info, actions, setup and popup UI before forwarding the table's messages. The setup-change
 * observer only clears the cache, so cached content is dropped whenever setup changes.
 */
package com.telbetix.comp.timeline.dao;

import com.telbetix.comp.api.ComponentDAO;
import com.telbetix.comp.api.TelbetixTableDAO;
import com.telbetix.comp.webup.dao.FunUtilityDAO;
import com.telbetix.setup.SetupChangedEvent;

import it.zenviro.comp.UITelbetixTable;
import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.timeline.Timeline;
import it.zenviro.transformer.table.TelbetixTable;

import javax.enterprise.event.Observes;
import javax.inject.Inject;

public class TimelineDAOTelbetix extends TelbetixTableDAO<Timeline> implements TimelineDAO {

    private static final long serialVersionUID = 1L;

    @Inject
    private FunUtilityDAO funUtilityDAO;

    public FunUtilityDAO getFunUtilityDAO() {
        return funUtilityDAO;
    }

    private void loadTimeline(Timeline t, String funToLaunch) {
        // The cache is cleared before the fetch, so it stays empty even if the fetch or a later
        // step throws.
        t.setCache(null);

        TelbetixTable table = getTelbetixServiceGateway().get(TelbetixTable.class, funToLaunch);

        // set debuginfo
        t.setDebugInfo(table.getDebugInfo());

        t.setData(new UITelbetixTable(table));
        t.setActions(table.getActions());

        // Setup is applied after data and actions are set, and messages are sent last, once the
        // component is fully populated.
        applySetup(t, table.getSetup());
        ComponentDAO.applyUIPopup(t, table.getUIPopup());

        sendMessages(t, table.getMessages());
    }

    @Override
    protected Timeline reload(Timeline t, String funToLaunch, Webup webup) {
        loadTimeline(t, funToLaunch);
        return t;
    }

    /**
     * Observer il cambio setup
     */
    public void setupChanged(@Observes SetupChangedEvent<Timeline> event) {
        // An event with no component is ignored.
        if (event.getComp() != null) {
            Timeline timeline = event.getComp();
            timeline.setCache(null);
        }
    }

}
