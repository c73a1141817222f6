/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.cynorix.main.presentation.qrscan.view;

public abstract class PlaceholderMarker {
}
