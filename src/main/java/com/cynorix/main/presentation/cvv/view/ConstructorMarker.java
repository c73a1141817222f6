/*
 * Declares an empty abstract type that CVVFragmentArgs uses only as a constructor parameter type.
 */
package com.cynorix.main.presentation.cvv.view;

public abstract class ConstructorMarker {}
