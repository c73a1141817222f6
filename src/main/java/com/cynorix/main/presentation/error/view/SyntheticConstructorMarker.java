package com.cynorix.main.presentation.error.view;

// Marker parameter type that selects the public constructors of the navigation actions.
public abstract class SyntheticConstructorMarker {
}
