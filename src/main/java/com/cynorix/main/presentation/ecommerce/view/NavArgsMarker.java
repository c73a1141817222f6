/*
 * Empty type used only as an ignored constructor parameter type.
 */
package com.cynorix.main.presentation.ecommerce.view;

public abstract class NavArgsMarker {
}
