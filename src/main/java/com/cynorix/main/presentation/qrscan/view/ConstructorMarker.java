/*
 * Empty abstract type; QrScannerFragmentArgs takes it as a distinguishing constructor parameter.
 */
package com.cynorix.main.presentation.qrscan.view;

public abstract class ConstructorMarker {
}
