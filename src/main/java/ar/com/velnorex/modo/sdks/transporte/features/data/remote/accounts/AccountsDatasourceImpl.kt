/*
 * Calls the BFF service for accounts and copies the response's success flag and body into a new
 * ResponseResult.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.accounts

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.accounts.AccountsListResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService

internal class AccountsDatasourceImpl(
    private val service: TransportBffService,
) : AccountsDataSource {
    @Throws(CustomException.NetworkException::class)
    override suspend fun getAccounts(): ResponseResult<AccountsListResponse> {
        val result = ResponseResult<AccountsListResponse>()
        return try {
            val response = service.getAccounts()
            result.isSuccessful = response.isSuccessful
            // A 503 with no body becomes a NetworkException instead of a result; any other
            // unsuccessful response returns with isSuccessful false and no body assigned.
            if (response.code() == 503 && response.body() == null) {
                throw CustomException.NetworkException(503, response.message())
            }
            if (response.isSuccessful && response.body() != null) {
                result.body = response.body()
            }
            result
        } catch (e: Exception) {
            result.error = e.message.toString()
            throw e
        }
    }
}
