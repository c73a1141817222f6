package com.cynorix.main.presentation.prismav2.view;

/**
 * Marker type that only serves as an extra parameter of the public direction constructors.
 */
public abstract class SyntheticCtorMarker {
}
