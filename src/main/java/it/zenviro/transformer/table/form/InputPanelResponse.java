/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package it.zenviro.transformer.table.form;

public class InputPanelResponse {

}
