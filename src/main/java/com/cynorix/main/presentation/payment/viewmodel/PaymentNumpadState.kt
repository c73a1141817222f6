/*
 * Holds the numpad screen state: button loading and enabled flags, tooltip visibility, and the
 * entered amount kept as text.
 */
package com.cynorix.main.presentation.payment.viewmodel

import app.strings.StringDecoder

internal data class PaymentNumpadState(
    val isButtonLoading: Boolean = false,
    val isTooltipVisible: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val amount: String = StringDecoder.decode("GsxGU")
){
    /**
     * Replaces the generated toString by joining decoded labels with each field in order, ending
     * with ')'.
     */
    override fun toString(): String = StringBuilder(StringDecoder.decode("GsxGx"))
        .append(isButtonLoading)
        .append(StringDecoder.decode("GsxGV")).append(isTooltipVisible)
        .append(StringDecoder.decode("GsxGc")).append(isButtonEnabled)
        .append(StringDecoder.decode("GsxGJ")).append(amount)
        .append(')')
        .toString()
}
