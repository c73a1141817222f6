/*
 * Declares an empty abstract class with no members; it can only be subclassed.
 */
package com.cynorix.main.presentation.payment.view;

public abstract class PaymentViewMarkerS {
}
