/*
 * Bundles installment options, the selected index and a payment. The defaults are an empty list,
 * index -1 and no payment.
 */
package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

data class InstallmentsData(
    val installmentOptions: List<InstallmentOption> = emptyList(),
    val selectedInstallmentIndex: Int = -1,
    val payment: PaymentMethod? = null
)
