/*
 * Adds nothing to Show, so its only state is the inherited show flag.
 */
package com.calririx.vicloth2.ui.model;

public class MyCollected extends Show { }
