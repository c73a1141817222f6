/*
 * Captures the error screen's context so a tertiary button can use it as a plain click lambda.
 * Each call reports a tertiary click, with that saved context, to the view model.
 */
package com.cynorix.main.presentation.error.viewmodel

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.model.ResponseErrorModel

internal class GenericErrorTertiaryClickAction(
    private val viewModel: GenericErrorViewModel,
    private val errorModel: ResponseErrorModel,
    private val payment: Payment,
    private val source: String,
    private val canRetry: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(
            GenericErrorAction.OnTertiaryButtonClicked,
            errorModel,
            payment,
            source,
            canRetry
        )
    }

}
