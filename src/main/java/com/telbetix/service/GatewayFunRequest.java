/*
 * A class with no fields or methods.
 */
package com.telbetix.service;

public class GatewayFunRequest {

}
