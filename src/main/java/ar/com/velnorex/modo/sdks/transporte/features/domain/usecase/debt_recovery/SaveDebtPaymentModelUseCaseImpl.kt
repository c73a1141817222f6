/*
 * Saves a debt payment model by passing it to the debt recovery repository. This is the same
 * repository whose getDebtPaymentModel supplies the get use case.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt_recovery.DebtRecoveryRepository

class SaveDebtPaymentModelUseCaseImpl(
    private val repository: DebtRecoveryRepository
) : SaveDebtPaymentModelUseCase {

    override suspend fun invoke(model: DebtPaymentModel) {
        repository.saveDebtPaymentModel(model)
    }
}
