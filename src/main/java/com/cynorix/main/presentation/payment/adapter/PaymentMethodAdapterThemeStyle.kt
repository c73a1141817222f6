/*
 * Groups the three per-row theme styles that PaymentMethodAdapter hands to its card, account and
 * loan view holders.
 */
package com.cynorix.main.presentation.payment.adapter

import app.strings.StringDecoder
import com.cynorix.main.presentation.model.styles.AccountViewHolderThemeStyle
import com.cynorix.main.presentation.model.styles.CardViewHolderThemeStyle
import com.cynorix.main.presentation.model.styles.LoanViewHolderThemeStyle

data class PaymentMethodAdapterThemeStyle(
    val cardViewHolderThemeStyle: CardViewHolderThemeStyle,
    val accountViewHolderThemeStyle: AccountViewHolderThemeStyle,
    val loanViewHolderThemeStyle: LoanViewHolderThemeStyle
) {
    /**
     * Writes each nested style through its own toString, each one after a decoded label, and ends
     * with a closing parenthesis.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("Gs9j"))
            append(cardViewHolderThemeStyle)
            append(StringDecoder.decode("Gs9E"))
            append(accountViewHolderThemeStyle)
            append(StringDecoder.decode("Gs9D"))
            append(loanViewHolderThemeStyle)
            append(')')
        }
    }
}
