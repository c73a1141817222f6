/*
 * Declares how the debts list is loaded: one suspending call that returns the decoded response
 * wrapped in a ResponseResult.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debts.DebtsListResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

interface DebtDataSource {
    @Throws(CustomException.NetworkException::class)
    suspend fun fetchDebts(): ResponseResult<DebtsListResponse>
}
