/*
 * An enum with two constants, INR and CAL, and no other members.
 */
package it.zenviro.transformer.smeupobj.input;

public enum GraphComp {
	INR, CAL
}
