/*
 * Declares an empty class that carries no fields, state or behaviour.
 */
package com.calririx.vicloth2.domain;

public class GeoCodingAPI{

}
