/*
 * Declares the remote debt recovery operations. One call creates a recovery from a
 * DebtRecoveryBody, and the other reads a recovery's status by its id. Both suspend and return a
 * ResponseResult of DebtRecoveryResponse.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

internal interface DebtRecoveryDataSource {
    /**
     * The implementation raises NetworkException for a 503 that has no body.
     */
    @Throws(CustomException.NetworkException::class)
    suspend fun createDebtRecovery(
        data: DebtRecoveryBody
    ): ResponseResult<DebtRecoveryResponse>

    @Throws(CustomException.NetworkException::class)
    suspend fun getDebtRecoveryStatus(
        debtRecoveryId: String
    ): ResponseResult<DebtRecoveryResponse>
}
