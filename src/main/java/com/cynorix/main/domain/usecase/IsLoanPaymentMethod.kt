/*
 * True when a payment method's type equals PaymentMethod.LOAN.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.carousel.PaymentMethod

val isLoanPaymentMethod: (PaymentMethod) -> Boolean = { it.type == PaymentMethod.LOAN }
