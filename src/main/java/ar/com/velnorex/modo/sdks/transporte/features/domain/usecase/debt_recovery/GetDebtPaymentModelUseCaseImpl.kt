/*
 * Reads the debt payment model straight from the debt recovery repository, with no extra logic. It
 * uses the same repository that the save use case writes through.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt_recovery.DebtRecoveryRepository

class GetDebtPaymentModelUseCaseImpl(
    private val repository: DebtRecoveryRepository
) : GetDebtPaymentModelUseCase {

    override suspend fun invoke(): DebtPaymentModel = repository.getDebtPaymentModel()
}
