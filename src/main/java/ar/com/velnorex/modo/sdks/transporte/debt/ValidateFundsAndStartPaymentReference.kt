/*
 * Wraps DebtViewModel.validateFundsAndStartPayment as a no-argument function object bound to one
 * view model. It can then be handed to callbacks such as a button's onClick.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ValidateFundsAndStartPaymentReference(
    receiver: DebtViewModel,
) : FunctionReferenceImpl(
    0,
    receiver,
    DebtViewModel::class.java,
    "validateFundsAndStartPayment",
    "validateFundsAndStartPayment()V",
    0,
),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as DebtViewModel).validateFundsAndStartPayment()
    }
}
