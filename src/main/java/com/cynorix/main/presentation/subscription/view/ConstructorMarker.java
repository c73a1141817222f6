package com.cynorix.main.presentation.subscription.view;

/**
 * Marker parameter type that distinguishes the public constructors of the navigation directions.
 */
public abstract class ConstructorMarker {
}
