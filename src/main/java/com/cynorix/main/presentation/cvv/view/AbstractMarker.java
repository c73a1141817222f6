/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.cynorix.main.presentation.cvv.view;

public abstract class AbstractMarker {}
