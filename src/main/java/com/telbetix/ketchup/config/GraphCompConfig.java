/*
 * Empty class with no fields or methods.
 */
package com.telbetix.ketchup.config;

public class GraphCompConfig {
}
