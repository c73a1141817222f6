/*
 * Contract for storing a debt payment model; it returns nothing.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel

interface SaveDebtPaymentModelUseCase {

    suspend operator fun invoke(model: DebtPaymentModel)
}
