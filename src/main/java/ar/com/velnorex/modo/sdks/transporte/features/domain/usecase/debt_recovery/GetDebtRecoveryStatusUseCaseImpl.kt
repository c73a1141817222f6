/*
 * Looks up a debt recovery's status by passing the ID to the repository and returns the data-layer
 * status response unchanged. Domain-layer callers therefore receive the remote model directly,
 * with no mapping step.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt_recovery.DebtRecoveryRepository

internal class GetDebtRecoveryStatusUseCaseImpl(
    private val debtRecoveryRepository: DebtRecoveryRepository
): GetDebtRecoveryStatusUseCase {

    override suspend operator fun invoke(
        debtRecoveryId: String
    ): DebtRecoveryResponse.DebtRecoveryStatusResponse =
        debtRecoveryRepository.getDebtRecoveryStatus(debtRecoveryId)
}
