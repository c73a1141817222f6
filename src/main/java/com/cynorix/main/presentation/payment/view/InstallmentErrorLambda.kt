/*
 * Turns an installment selector error into the fragment's error screen, built from the payment and
 * loyalty nav args and a default error model.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.helper.ErrorHelper

/**
 * Lambda wrapper class for installment error handling.
 */
class InstallmentErrorLambda(
    private val fragment: PaymentInstallmentSelectorFragment
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        fragment.showError(
            fragment.safeArgs.payment,
            fragment.safeArgs.loyalty,
            ErrorHelper.buildDefaultErrorModel()
        )
    }
}
