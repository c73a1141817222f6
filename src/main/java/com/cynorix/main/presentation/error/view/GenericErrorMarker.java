/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package com.cynorix.main.presentation.error.view;

public abstract class GenericErrorMarker {
}
