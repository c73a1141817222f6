package com.cynorix.main.presentation.payment.view;

/**
 * Extra parameter type that sets the public constructors of the navigation directions apart from their private ones.
 */
public abstract class NavArgsDefaultConstructorMarker {
}
