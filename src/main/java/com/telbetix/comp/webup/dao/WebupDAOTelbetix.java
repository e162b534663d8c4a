/*
 * Decides what a Webup page shows when a FUN is launched. reload first lets manageAzi intercept
 * emulator requests (message AZI or program EMU). Otherwise it strips new-tab modes when dialogs
 * are unsupported, parses the FUN and loads a component through the facade. The component is then
 * either placed on the page or sent to a new browser tab. loadVisualComponent chooses dialog,
 * slider panel or main page, updates the matching history and fires the CDI events the view
 * listens to. The Webup carries the shared state: dialog and panel flags, histories, and a cached
 * answer to whether the emulator service object exists.
 */
package com.telbetix.comp.webup.dao;

import com.telbetix.annotation.Dialog;
import com.telbetix.annotation.Support;
import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.connection.loocupserver.CurrentSession;
import com.telbetix.connection.loocupserver.LoocupSession;
import com.telbetix.connection.loocupserver.ProviderProtocolHandler;
import com.telbetix.data.api.TelbetixFacade;
import com.telbetix.event.ComponentRemovedEvent;
import com.telbetix.fun.FunBuilder;
import com.telbetix.fun.FunHelper;
import com.telbetix.gui.BrowserTabOpenedEvent;
import com.telbetix.gui.DialogOpenedEvent;
import com.telbetix.gui.DialogUpdatedEvent;
import com.telbetix.gui.Refresh;
import com.telbetix.gui.SliderPanelClosedEvent;
import com.telbetix.gui.SliderPanelOpenedEvent;
import com.telbetix.gui.SliderPanelUpdatedEvent;
import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.AssignmentList;
import com.telbetix.interpreter.assignments.VariableAssignment;
import com.telbetix.menu.MainMenu;
import com.telbetix.menu.MainMenuUpdate;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;
import com.telbetix.webui.ComponentRemoved;
import com.telbetix.webui.WebupDAO;

import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.fbk.FBK;
import it.zenviro.comp.gui.SliderPanel;
import it.zenviro.comp.gui.Webup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.emulator.EmulationRequest;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.FieldHelper;

import java.util.List;
import java.util.function.Consumer;

import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebupDAOTelbetix extends AbstractComponentDAO<Webup> implements WebupDAO {
    private static final Logger LOGGER = LoggerFactory.getLogger(WebupDAOTelbetix.class);

    private static final long serialVersionUID = 1L;
    @Inject
    private TelbetixFacade telbetixFacade;
    @Inject
    private FunUtilityDAO funUtilityDAO;
    @Inject
    @Support
    @Dialog
    private Instance<Boolean> supportDialogInstance;
    @Inject
    private Event<DialogOpenedEvent> dialogOpenedEvent;
    @Inject
    private Event<SliderPanelOpenedEvent> sliderPanelOpenedEvent;
    @Inject
    private Event<SliderPanelClosedEvent> sliderPanelClosedEvent;
    @Inject
    private Event<BrowserTabOpenedEvent> browserTabOpenedEvent;
    @Inject
    private Event<DialogUpdatedEvent> dialogUpdatedEvent;
    @Inject
    private Event<SliderPanelUpdatedEvent> sliderPanelUpdatedEvent;
    @Inject
    @MainMenuUpdate
    private Event<MainMenu> mainMenuUpdateEvent;
    @Inject
    @ComponentRemoved
    private Event<ComponentRemovedEvent> componentRemovedSource;

    @Inject
    @CurrentSession
    private Instance<LoocupSession> loocupSessionInstance;

    @Inject
    private FunBuilder funBuilder;

    /**
     * The returned consumer fires a view update for the whole Webup, but only for visual
     * components; non-visual results cause no update.
     */
    private Consumer<TelbetixUIComponent> consumer(Webup w) {
        return c -> {
            if (c.getComponentType().isVisual())
                this.getViewUpdateEvent().fire(w);
        };
    }

    /**
     * The FUN's first object becomes the page's main object. A fresh MainMenu keeps the current
     * menu's open state when a menu exists. The menu event is fired before the page view update.
     */
    private void fireFullPageUpdate(FUN funparsed, Webup wu) {
        TelbetixObject mainObject = funparsed.getTelbetixObjs(0);
        wu.setMainObject(mainObject);
        MainMenu menu = new MainMenu();
        if (null != wu.getMainMenu())
            menu.setOpen(wu.getMainMenu().isOpen());
        mainMenuUpdateEvent.fire(menu);
        this.getViewUpdateEvent().fire(wu);
    }

    protected FunUtilityDAO getFunUtilityDAO() {
        return funUtilityDAO;
    }

    TelbetixFacade getTelbetixFacade() {
        return telbetixFacade;
    }

    Boolean getSupportDialog() {
        return supportDialogInstance.get();
    }

    Instance<Boolean> getSupportDialogInstance() {
        return supportDialogInstance;
    }

    private void loadVisualComponent(Webup wu, FUN funparsed, TelbetixUIComponent c, TelbetixUIComponent actualComp) {
        ComponentRemovedEvent ev = new ComponentRemovedEvent();
        ev.setCompRef(actualComp);

        ev.setDestroyed(false);
        // A null mode picks no new target. Dialog mode applies only when dialogs are supported and
        // no panel is open; it turns the dialog on and creates one if missing. A mode starting
        // with PNL turns the panel on unless a dialog is already on. A mode starting with SFI,
        // reaching that branch, marks the replaced component destroyed.
        String mod = funparsed.getGraphicMode();
        if (mod != null) {
            if (getSupportDialog() && !wu.isPanelEnabled()
                    && DialogOpenedEvent.dlg_mode.isDialogMode(mod)) {
                wu.setDialogEnabled(true);
                if (wu.getDialog() == null) {
                    wu.setDialog(new it.zenviro.comp.gui.Dialog());
                }
                dialogOpenedEvent.fire(new DialogOpenedEvent(mod));
            } else if (!wu.isDialogEnabled() && mod.startsWith("PNL")) {
                wu.setPanelEnabled(true);
            } else if (mod.startsWith("SFI")) {
                ev.setDestroyed(true);
            }
        }
        // The removal event for the replaced component is fired on every call, before the new
        // component is placed.
        componentRemovedSource.fire(ev);

        // The dialog and panel flags are never reset here, so they also steer later loads whose
        // graphic mode is null.
        if (wu.isDialogEnabled()) {
            wu.getDialog().setComponent(c);
            wu.getDialog().pushDialogHistory();
            dialogUpdatedEvent.fire(new DialogUpdatedEvent());
        } else if (wu.isPanelEnabled()) {
            boolean createNewPanel = (wu.getSliderPanel() == null);

            if (createNewPanel) {
                wu.setSliderPanel(new SliderPanel(mod));
            }

            // On a mobile session an existing panel is not reused. The component goes to the main
            // page history and the panel-closed event is fired, followed by a full page update.
            if (!createNewPanel && loocupSessionInstance.get().isMobile()) {
                wu.setComponent(c);

                wu.pushHistory();
                // Notify close panel before fire the webup!
                sliderPanelClosedEvent.fire(new SliderPanelClosedEvent());
                fireFullPageUpdate(funparsed, wu);
            } else {
                wu.getSliderPanel().setComponent(c);
                wu.getSliderPanel().pushDialogHistory();

                // The opened event fires only for a panel created in this call; the updated event
                // fires every time.
                if (createNewPanel)
                    sliderPanelOpenedEvent.fire(new SliderPanelOpenedEvent());
                sliderPanelUpdatedEvent.fire(new SliderPanelUpdatedEvent());
            }
        } else {
            // On the main page, SFI loads call removeFromHistory and others call fixHistory,
            // before the new component is pushed.
            if (ev.isDestroyed()) {
                wu.removeFromHistory();
            } else
                wu.fixHistory();
            wu.setComponent(c);
            wu.pushHistory();
            fireFullPageUpdate(funparsed, wu);
        }

        // Auto dynamisms run after every placement, whatever the target.
        wu.executeAutoDynamisms();
    }

    public void onRefresh(@Observes @Refresh Webup w) {
        // Reloads the current component's FUN, or the Webup's own FUN when it has no component,
        // after evaluating its expressions.
        String fun = w.evaluateExpression(null != w.getComponent() ? w.getComponent().getFun() : w.getFun());
        getTelbetixFacade().load(w, fun).ifPresent(c -> {
            // A visual component takes the place of the one it reloads.
            if (c.getComponentType().isVisual())
                w.setComponent(c);
            consumer(w).accept(c);
        });
    }

    @Override
    protected Webup reload(Webup wu, String funToLaunch, Webup webup) {
        // When manageAzi returns true it has fully handled the FUN (loaded, warned or messaged),
        // and the normal path is skipped. The Webup is returned in both cases.
        if (!this.manageAzi(funToLaunch, webup)) {

            if (!getSupportDialog()) {
                // Each G(name) token for every NewTabMode is replaced by a space. For example,
                // with a mode named M, a FUN containing G(M) no longer asks for a new tab, so the
                // parsed graphic mode cannot select a browser tab.
                for (NewTabMode newTabMode : NewTabMode.values()) {
                    String tabRes = "G(" + newTabMode.name() + ")";
                    funToLaunch = funToLaunch.replace(tabRes, " ");
                }
            }

            FUN funparsed = new FUNParser().parse(funToLaunch);

            // FLU needs a TelbetixProvider protocol; otherwise a warning is sent and nothing loads.
            if (StringUtils.equalsIgnoreCase("FLU", funparsed.getProgramma())
                    && !ProviderProtocolHandler.isTelbetixProvider(loocupSessionInstance.get().getProtocol())) {
                sendDisabledFeatureMessage(funToLaunch + " is not supported without TelbetixProvider!", webup);
                return wu;
            }

            // The component being replaced is the dialog's when a dialog object exists, otherwise
            // the page's. It is captured before the load so the removal event and the browser-tab
            // event refer to the component shown before it.
            TelbetixUIComponent actualComp = (null == wu.getDialog() ? wu.getComponent() : wu.getDialog().getComponent());
            getTelbetixFacade().load(wu, funToLaunch).ifPresent(c -> {
                // A visual result is placed only when the graphic mode is not a new-tab mode. It
                // is reparsed from the loaded component's own FUN rather than from funToLaunch.
                if (c.getComponentType().isVisual()
                        && !NewTabMode.getNames().stream().anyMatch(x -> x.equals(funparsed.getGraphicMode()))) {
                    loadVisualComponent(wu, new FUNParser().parse(c.getFun()), c, actualComp);
                }
            });

            // For a new-tab mode the current visual component, not the newly loaded one, goes to
            // the browser-tab event. The mode's query params are read before the graphic mode is
            // cleared on the FUN sent with it.
            if (actualComp != null && actualComp.getComponentType().isVisual()
                    && NewTabMode.getNames().stream().anyMatch(x -> x.equals(funparsed.getGraphicMode()))) {
                BrowserTabOpenedEvent brwOpnEvt = new BrowserTabOpenedEvent();
                brwOpnEvt.setTelbetixUIComponent(actualComp);
                brwOpnEvt.setQueryParams(NewTabMode.valueOf(funparsed.getGraphicMode()).getQueryParams());
                funparsed.setGraphicMode("");
                brwOpnEvt.setFun(funparsed);
                browserTabOpenedEvent.fire(brwOpnEvt);
            }
        }
        return wu;
    }

    private void sendDisabledFeatureMessage(String msg, Webup webup) {
        // Builds a warning with fixed level and mode; the short text is constant and the full
        // message carries the caller's explanation.
        TelbeTixMessage sm = new TelbeTixMessage();
        sm.setLivello(66);
        sm.setGravity(TelbeTixMessage.Gravity.WARNING);
        sm.setMode(TelbeTixMessage.Mode.PM);
        sm.setMessage("Function not supported");
        sm.setFullMessage(msg);
        this.sendMessage(webup, sm);
    }

    private boolean isAziFun(FUN fun) {
        // Both comparisons are case-sensitive; either one is enough to treat the FUN as an
        // emulator request.
        return (fun.getMessaggio().equals("AZI") || fun.getProgramma().equals("EMU"));
    }

    /**
     * Verify if an azi device is active
     *
     * @return true if an azi device is active
     */
    private boolean isAziDeviceActive(Webup webup) {
        // The configured value is a ';'-separated list, and each item's code is compiled as
        // assignments. The device is active when one item has DEVICE equal to the request device
        // type and ACTIVE equal to yes, both ignoring case. A blank configuration or a blank
        // device type gives false.
        String actives = webup.evaluateExpression("[CFG_B\u00a3_160]");

        if (StringUtils.isBlank(actives)) {
            return false;
        }

        TelbetixObject obj = new TelbetixObject("J5", "*", actives);
        List<TelbetixObject> list = FieldHelper.getTelbetixObjectList(obj, ";");

        String currentDevice = webup.evaluateExpression("[*RequestDEVICETYPE]");
        if (StringUtils.isNotBlank(currentDevice)) {
            TelbetixObject match = list.stream().filter(so -> {
                AssignmentList st = AssigmentExecutor.compile(so.getCodice());
                VariableAssignment varDevice = st.getAssignment("DEVICE");
                if (varDevice != null
                        && varDevice.getVariableValue().getValue().equalsIgnoreCase(currentDevice)) {
                    VariableAssignment varActive = st.getAssignment("ACTIVE");
                    if (varActive != null
                            && varActive.getVariableValue().getValue().equalsIgnoreCase("Yes"))
                        return true;
                }

                return false;
            }).findFirst().orElse(null);
            return (match != null);
        }
        return false;
    }

    /**
     * Gestione emulazione AZI
     */
    protected boolean manageAzi(String funToLaunch, Webup webup) {
        FUN parsedFun = new FUNParser().parse(funToLaunch);

        // Intercept from emulator
        boolean aziRequested = isAziFun(parsedFun);
        // Non-emulator FUNs return false at the end so reload handles them normally.
        if (aziRequested) {

            // An active device, or EMU2FUN equal to 2, hands the FUN back to the normal path by
            // returning false.
            if (isAziDeviceActive(webup)) {
                return false;
            }

            String emu2Fun = webup.evaluateExpression("[*EMU2FUN]");

            if ("2".equals(emu2Fun)) {
                return false;
            }

            // The service-existence lookup runs once per Webup and is stored on it; later calls
            // reuse the stored Boolean.
            if (webup.getaCiecheServiceExists() == null) {
                webup.setaCiecheServiceExists(
                        getFunUtilityDAO().existsObject(new TelbetixObject("OJ;*PGM;B\u00a3SER_57")));
            }

            if (webup.getaCiecheServiceExists()) {

                LOGGER.debug("emu2fun is: " + emu2Fun);
                // EMU2FUN equal to 1 goes through manageAziFunProvider and returns before any
                // protocol check.
                if ("1".equals(emu2Fun)) {
                    this.manageAziFunProvider(funToLaunch, webup);
                    return true;
                }

                // Past this point emulation needs a TelbetixProvider protocol, whether or not the
                // service exists.
                if (isNotTelbetixProviderProtocol()) {
                    sendDisabledFeatureMessage(
                            funToLaunch + " is not supported without TelbetixProvider!", webup);
                    return true;
                }

            } else if (isNotTelbetixProviderProtocol()) {
                sendDisabledFeatureMessage(
                        funToLaunch + " is not supported without TelbetixProvider!", webup);
                return true;
            }

            // The FUN is converted through getFUNFromAZI. A null request does nothing but still
            // counts as handled, since true is returned below.
            String notifyFromA = new FUNParser().parse(funToLaunch).getNotify();
            EmulationRequest request = getFunUtilityDAO().getFUNFromAZI(funToLaunch);

            LOGGER.debug("Azi fun to launch: {}", funToLaunch);
            if (request != null) {
                // The converted FUN is relaunched with graphic mode and notify cleared. The
                // original FUN's notify is stored on the request, which is attached to the loaded
                // component.
                if (request.getFun() != null && !request.getFun().isEmpty()) {
                    LOGGER.debug("Azi requested fun: {} Notify: {}", request.getFun(), notifyFromA);
                    request.setNotifyFromA(notifyFromA);
                    FUN tempFun = new FUNParser().parse(request.getFun());
                    tempFun.setGraphicMode("");
                    tempFun.setNotify("");
                    String realFun = tempFun.toString();

                    FUN funparsed = new FUNParser().parse(realFun);
                    TelbetixUIComponent actualComp = (null == webup.getDialog() ? webup.getComponent() : webup.getDialog().getComponent());
                    getTelbetixFacade().load(webup, realFun).ifPresent(c -> {
                        if (aziRequested) {
                            c.setEmulationRequest(request);
                        }
                        if (c.getComponentType().isVisual()) {
                            loadVisualComponent(webup, funparsed, c, actualComp);
                        }
                    });
                } else if (request.getStack() != null) {
                    this.funUtilityDAO.killEmulatorWindow(request.getStack(),
                            request.getBuffer());
                    if (request.getMsg() != null) {
                        this.sendMessage(webup, request.getMsg());
                    }
                } else if (request.getMsg() != null) {
                    this.sendMessage(webup, request.getMsg());
                } else {
                    this.sendMessage(webup,
                            new TelbeTixMessage(99, "ERROR", "Cannot close emulation window from " + funToLaunch, request.getDebugInfo()));
                }
            }
            return true;
        }
        return false;
    }

    private boolean isNotTelbetixProviderProtocol() {
        return !ProviderProtocolHandler.isTelbetixProvider(loocupSessionInstance.get().getProtocol());
    }

    private void manageAziFunProvider(String funToLaunch, Webup webup) {
        // Wraps the FUN in an exec-a-function call and treats the result as an FBK. The exec of
        // its first action is loaded next and placed only if visual, replacing the active
        // component. A missing result, empty actions or a null exec ends the chain without any
        // message.
        String fun = funBuilder.buildAsString(FunHelper.EXEC_A_FUNCTION, funToLaunch);

        getTelbetixFacade().load(webup, fun)
                .map(c -> (FBK) c)
                .filter(fbk -> (fbk.getActions() != null) && !fbk.getActions().isEmpty())
                .map(fbk -> fbk.getActions().get(0).getExec())
                .filter(exec -> (exec != null))
                .ifPresent(exec -> {
                    getTelbetixFacade().load(webup, exec)
                            .filter(c -> (c != null))
                            .filter(c -> c.getComponentType().isVisual())
                            .ifPresent(c -> {
                                loadVisualComponent(webup, new FUNParser().parse(exec), c,
                                        webup.getActiveComponent());
                            });
                });
    }

    protected void setFunUtilityDAO(FunUtilityDAO funUtilityDAO) {
        this.funUtilityDAO = funUtilityDAO;
    }

    void setTelbetixFacade(TelbetixFacade telbetixFacade) {
        this.telbetixFacade = telbetixFacade;
    }

    void setSupportDialogInstance(Instance<Boolean> supportDialogInstance) {
        this.supportDialogInstance = supportDialogInstance;
    }

    @Override
    public void update(Webup component) {
        // Reloads the Webup using itself as both the component and the context page.
        this.load(component, component);
    }
}
