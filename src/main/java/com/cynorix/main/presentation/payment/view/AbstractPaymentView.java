/*
 * Declares an empty abstract payment view class with no members.
 */
package com.cynorix.main.presentation.payment.view;

public abstract class AbstractPaymentView {
}
