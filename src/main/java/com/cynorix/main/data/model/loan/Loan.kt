/*
 * Models a loan offered as a payment method by extending PaymentMethod with installment options, a
 * security-code flag, bank branding and terms URLs. Ids and string fields all default to the same
 * decoded constant.
 */
package com.cynorix.main.data.model.loan

import app.strings.StringDecoder
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * Most properties are var, so callers can fill them in after construction; lastDigits is val and
 * fixed once built.
 */
data class Loan (
    var id : String? = StringDecoder.decode("GzNN"),
    var relatedPaymentMethodId: String? = StringDecoder.decode("GzNN"),
    val lastDigits: String = StringDecoder.decode("GzNN"),
    var installments: ArrayList<InstallmentOption>? = null,
    var requireSecurityCode: Boolean? = false,
    var bankLogo: String = StringDecoder.decode("GzNN"),
    var bankColor: String = StringDecoder.decode("GzNN"),
    var bankName: String = StringDecoder.decode("GzNN"),
    var tycUrl: String = StringDecoder.decode("GzNN"),
    var bankTycUrl: String = StringDecoder.decode("GzNN"),
    var loanDetailsUrl: String = StringDecoder.decode("GzNN")
) : PaymentMethod()
