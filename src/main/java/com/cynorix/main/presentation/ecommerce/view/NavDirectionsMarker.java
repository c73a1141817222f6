/*
 * Empty type used only as the ignored parameter of action constructors.
 */
package com.cynorix.main.presentation.ecommerce.view;

public abstract class NavDirectionsMarker {
}
