/*
 * Empty abstract type with no members, so it cannot be instantiated directly.
 */
package com.cynorix.main.presentation.prismav2.view;

public abstract class SyntheticArgMarker {
}
