package it.zenviro.comp.inputpanel;

/**
 * An empty class with no fields or methods of its own.
 */
public class MultipleConfiguratorField {

}
