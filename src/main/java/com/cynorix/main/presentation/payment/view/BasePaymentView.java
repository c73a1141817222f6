/*
 * Declares another empty abstract payment view class, with no members or behavior.
 */
package com.cynorix.main.presentation.payment.view;

public abstract class BasePaymentView {
}
