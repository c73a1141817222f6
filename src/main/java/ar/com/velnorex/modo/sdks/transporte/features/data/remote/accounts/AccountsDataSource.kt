/*
 * Contract for fetching the account list wrapped in a ResponseResult; callers must handle a
 * NetworkException, which the implementation raises on a 503 with no body.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.accounts

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.accounts.AccountsListResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

internal interface AccountsDataSource {
    @Throws(CustomException.NetworkException::class)
    suspend fun getAccounts(): ResponseResult<AccountsListResponse>
}
