/*
 * Contract for looking up a debt recovery's status by its ID; it returns the remote response type.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse

interface GetDebtRecoveryStatusUseCase {

    suspend operator fun invoke(
        debtRecoveryId: String
    ): DebtRecoveryResponse.DebtRecoveryStatusResponse
}
