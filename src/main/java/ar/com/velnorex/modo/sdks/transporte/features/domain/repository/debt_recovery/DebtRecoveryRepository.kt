/*
 * Contract for the debt recovery flow. It saves and reads a DebtPaymentModel, creates a recovery,
 * and reads that recovery's status by id.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel

internal interface DebtRecoveryRepository {
    suspend fun getDebtPaymentModel(): DebtPaymentModel
    suspend fun saveDebtPaymentModel(model: DebtPaymentModel)
    suspend fun createDebtRecovery(): DebtRecoveryResponse
    suspend fun getDebtRecoveryStatus(debtRecoveryId: String): DebtRecoveryResponse.DebtRecoveryStatusResponse
}
