/*
 * A serializable calendar event type that holds no state of its own.
 */
package it.zenviro.comp.cal;

import java.io.Serializable;

public class TelbetixCalendarEvent implements Serializable {

	private static final long serialVersionUID = 1L;

}
