/*
 * Picks a button list's column count: 1 when vertical, else the setup's explicit count, else 1 on
 * mobile, else one per button, with at least 1.
 */
package it.zenviro.comp.button;

public class ButtonListUtils {

  public static int getColumns(ButtonList btnList, boolean isMobile) {
    int columns = 0;

    if (btnList.isVertical()) {
      columns = 1;
    }
    else {
      if (btnList.getColumns() != 0) {
        columns = btnList.getColumns();
      }
      else {
        if (isMobile) {
          columns = 1;
        }
        else {
          columns = (btnList.getButtons().size() > 0) ? btnList.getButtons().size() : 1;
        }
      }
    }

    return columns;

  }

}
