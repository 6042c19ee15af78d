/*
 * Declares an empty class that has no members.
 */
package com.calririx.vicloth2.support.utils;

public class NetworkUtil {

}
