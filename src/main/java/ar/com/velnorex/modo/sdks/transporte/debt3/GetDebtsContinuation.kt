/*
 * Exposes the debts use case as a suspend callable object that takes one account model.
 */
package ar.com.velnorex.modo.sdks.transporte.debt3

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt.GetDebtsUseCaseImpl

/**
 * Envoltorio que invoca GetDebtsUseCaseImpl.
 */
public class GetDebtsContinuation(
    private val useCase: GetDebtsUseCaseImpl
) {
    /**
     * Suspends until the use case finishes, and the result type is inferred from it.
     */
    public suspend operator fun invoke(account: AccountModel) = useCase(account)
}
