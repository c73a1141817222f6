/*
 * Empty abstract type, passed as null to select the public action constructors.
 */
package com.cynorix.main.presentation.refund.view;

public abstract class NavArgsMarker {
}
