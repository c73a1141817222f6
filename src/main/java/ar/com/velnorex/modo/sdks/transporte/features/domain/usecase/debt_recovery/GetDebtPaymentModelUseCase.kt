/*
 * Contract for reading the debt payment model kept by the recovery flow.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel

interface GetDebtPaymentModelUseCase {

    suspend operator fun invoke(): DebtPaymentModel
}
