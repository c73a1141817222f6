package com.cynorix.main.presentation.prismav1;

/**
 * Parameter type of the public constructors of the directions classes; callers pass null.
 */
public abstract class ConstructorMarker {
}
