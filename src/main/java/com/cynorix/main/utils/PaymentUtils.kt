/*
 * Copies an installment option's terms and the given rate labels onto a Payment, changing it in
 * place.
 */
package com.cynorix.main.utils

import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.payments.Payment

internal class PaymentUtils {
    companion object {
        fun setInstallmentOptionParams(
            payment: Payment,
            installmentOption: InstallmentOption,
            teaTnaLabel: String?,
            cfTeaLabel: String?,
            tea: String?
        ) {
            payment.installment = installmentOption.installment
            payment.teaTnaLabel = teaTnaLabel
            payment.cfTeaLabel = cfTeaLabel
            // Rates are stored as their Double text.
            payment.cfTea = installmentOption.totalFinancialCost.toString()
            payment.tna = installmentOption.annualNominalRate.toString()
            payment.tea = tea
            // A total financial cost of exactly 0.0 keeps the payment's original amount; any other
            // cost takes the option's total amount.
            payment.totalAmount = if (installmentOption.totalFinancialCost == 0.0) {
                payment.originalAmount
            } else {
                installmentOption.totalAmount
            }
        }
    }
}
