package com.cynorix.main.presentation;

/**
 * Marker type that selects the public constructor of the navigation arguments.
 */
public abstract class NavArgsTag {
}
