/*
 * Holds calendar component options in two kinds. Some are derived on each call from the inherited
 * setup attributes: the view, the column names, the hour range, and the navigation and drag flags.
 * Others are plain state set by callers: events, initial date, time zone, cache and the current*
 * fields. getViewType picks one of the integer view constants from the ShowAs settings, and
 * getPfView turns that constant into a view name. isFromHourToHour needs a setup and both hour
 * columns non-empty.
 */
package it.zenviro.comp.cal;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixDataComponent;
import it.zenviro.setup.SetupFieldType;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Contains metadata information about a Calendar.
 */
public class Calendar extends TelbetixDataComponent {

  private static final long serialVersionUID = 1L;
  
  /**
   * View codes returned by getViewType and switched on in getPfView; getViewType never returns
   * LIST, and getPfView sends LIST to the month default.
   */
  public final static int LIST = 3;
  public final static int DAY = 2;
  public final static int WEEK = 1;
  public final static int MONTH = 0;
  
  private List<TelbetixCalendarEvent> events;
  private Date initialDate;
  /**
   * Initialised from the JVM default time zone at construction; setTimeZone replaces it.
   */
  private TimeZone timeZone = TimeZone.getDefault();
  /**
   * Opaque object that this class only stores and returns.
   */
  private Object cache;
  
  /**
   * Caller-set state: unlike getDateColumn and the other setup-derived getters, these fields
   * change only through their setters.
   */
  private String currentDateColumn;
  private String currentTitleColumn;
  private String currentStyleColumn;
  private Integer currentViewType;

  public Calendar() {
    super();
  }
  
  public Calendar(String id) {
    super(id);
  }

  public Object getCache() {
    return cache;
  }
  
  @Override
  public ComponentType getComponentType() {
    return ComponentType.CAL;
  }
  
  @Override
  public Boolean forceKetchup() {
    // Null when CAL_KETCHUP is absent or empty, so an unset option stays distinct from an explicit
    // No.
    if (existsAndNotEmptyAttr(SetupFieldType.CAL_KETCHUP)) {
      return "Yes".equalsIgnoreCase( getResolvedAttrValue(SetupFieldType.CAL_KETCHUP));
    } else {
      return null;
    }
  }
  
  public String getDateColumn() {
    if (existsAndNotEmptyAttr(SetupFieldType.CAL_DAT_COL)){
      return getResolvedAttrValue(SetupFieldType.CAL_DAT_COL); 
    }
    return null;
  }
  
  public List<TelbetixCalendarEvent> getEvents() {
    return events;
  }
  
  public String getFromHour() {
    if (existsAndNotEmptyAttr(SetupFieldType.CAL_INI_COL)){
      return getResolvedAttrValue(SetupFieldType.CAL_INI_COL);       
    }
    return null;
  }
  
  public String getIconColumn() {
    // Unlike the other column getters, this one has no existence check, so the resolved value is
    // returned as it is.
    return getResolvedAttrValue(SetupFieldType.CAL_ICO_COL);
  }

  public String getImageColumn() {
    return getResolvedAttrValue(SetupFieldType.CAL_IMG_COL);
  }

  public Date getInitialDate() {
    return initialDate;
  }
  
  public String getInitialDateFromSetup() {
    return getResolvedAttrValue(SetupFieldType.CAL_INITIAL_DATE);
  }
  
  public String getPfView() {
    
    // Example: ShowAs=day gives DAY and agendaDay, while no ShowAs setting gives MONTH and month.
    switch (getViewType()) {
    case DAY:
      return "agendaDay";
    case WEEK:
      return "agendaWeek";
    case MONTH:
      return "month";
    default:
      return "month";
    }
    
  }

  @Override
  public List<ComponentType> getViewAs() {
    return VIEWAS_TABLE;
  }

  public String getStyleColumn() {
    if (existsAndNotEmptyAttr(SetupFieldType.CAL_STY_COL)) {
      return getResolvedAttrValue(SetupFieldType.CAL_STY_COL);      
    }
    return null;
  }
  
  public TimeZone getTimeZone() {
    return timeZone;
  }
  
  public String getTitleColumn() {
    if (existsAndNotEmptyAttr(SetupFieldType.CAL_TIT_COL)) {
      return getResolvedAttrValue(SetupFieldType.CAL_TIT_COL);
    }
    return null;
  }
  
  public String getToHour() {
    if (existsAndNotEmptyAttr(SetupFieldType.CAL_FIN_COL)) {
      return getResolvedAttrValue(SetupFieldType.CAL_FIN_COL);
    }
    return null;    
  }
  
  public int getViewType() {
    // la settimana vale solo se non è richiesto anche giorno o mese
    if (isShowAsWeek() && !isShowAsDay() && !isShowAsMonth()) {
      return WEEK;
    }
    // Reached when week is not chosen alone: ShowAsWeek=Yes with ShowAs=day skips the week test
    // and returns DAY below, and with nothing set the method falls through to MONTH.
    if (isShowAsMonth()) {
      return MONTH;
    }
    if (isShowAsDay()) {
      return DAY;
    }
    return MONTH;
  }
  
  /**
   * @return true se il setup contiene ShowAs Week o ShowAsWeek=YES
   */
  public boolean isShowAsWeek() {
    // True for ShowAsWeek=Yes or ShowAs=week in any letter case; the literal-first comparisons
    // give false for an unset value.
    return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.CAL_SHOW_AS_WEEK))
        || "week".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.CAL_SHOW_AS));
    
  }
  
  public boolean isShowAsDay() {
    return "day".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.CAL_SHOW_AS));
  }
  
  public boolean isShowAsMonth() {
    return "month".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.CAL_SHOW_AS));
  }
  
  public boolean hasInitialDate() {
    return existsAndNotEmptyAttr(SetupFieldType.CAL_INITIAL_DATE);
  }
  
  @Override
  public boolean isDraggable() {
    return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.CAL_DRAG));
  }
  
  /**
   * @return true se da e a hanno un valore
   */
  public boolean isFromHourToHour() {
    // se non ho setup non ho da ora a ora
    if (setup == null) {
      // setup is the inherited field; testing it first means the hour getters are never called
      // when there is no setup.
      return false;
    }

    String daOra = this.getFromHour();
    String aOra = this.getToHour();

    // Both bounds must be non-empty, so CAL_INI_COL set without CAL_FIN_COL gives false.
    return ((daOra != null) && (!daOra.isEmpty()) && (aOra != null) && !aOra.isEmpty());
  }
  
  /**
   * Visibilità delle frecce: di default è SI
   */
  public boolean isShowNavigation() {
    // True when the attribute is absent or empty, or is set to Yes; any other value hides the
    // arrows.
    return !existsAndNotEmptyAttr(SetupFieldType.CAL_SHOW_NAVIGATION)
        || "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.CAL_SHOW_NAVIGATION));
  }

  /**
   * Visibilità dei bottoni per switchare la vista: di default è NO
   */
  public boolean isShowViewSwitch() {
    // Only an explicit Yes enables the switch; an absent, empty or other value gives false.
    return existsAndNotEmptyAttr(SetupFieldType.CAL_SHOW_VIEW_SWITCH)
        && "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.CAL_SHOW_VIEW_SWITCH));
  }

  public void setCache(Object cache) {
    this.cache = cache;
  }

  public void setEvents(List<TelbetixCalendarEvent> events) {
    this.events = events;
  }
  
  public void setInitialDate(Date initialDate) {
    this.initialDate = initialDate;
  }
  
  public void setPfView(String pfView) {
    // il valore viene ignorato: la vista deriva dal setup
  }
  
  public void setTimeZone(TimeZone timezone) {
    this.timeZone = timezone;
  }

  public String getCurrentDateColumn() {
    return currentDateColumn;
  }

  public void setCurrentDateColumn(String currentDateColumn) {
    this.currentDateColumn = currentDateColumn;
  }

  public String getCurrentTitleColumn() {
    return currentTitleColumn;
  }

  public void setCurrentTitleColumn(String currentTitleColumn) {
    this.currentTitleColumn = currentTitleColumn;
  }

  public String getCurrentStyleColumn() {
    return currentStyleColumn;
  }

  public void setCurrentStyleColumn(String currentStyleColumn) {
    this.currentStyleColumn = currentStyleColumn;
  }

  public Integer getCurrentViewType() {
    return currentViewType;
  }

  public void setCurrentViewType(Integer currentViewType) {
    this.currentViewType = currentViewType;
  }
  
  
}
