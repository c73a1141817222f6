/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.cynorix.main.presentation.prismav1;

public abstract class DirectionsMarker {
}
