/*
 * Calls TransportBffService to create a debt recovery or fetch one by id, then maps the service
 * response into a ResponseResult. Both methods follow the same steps. An exception from the
 * service call is rethrown. A 503 with a null body is thrown as NetworkException carrying the
 * response message. Every other status returns a result whose isSuccessful mirrors the response
 * and whose body is filled only for successful responses with a non-null body.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService

internal class DebtRecoveryDataSourceImpl(
    private val service: TransportBffService
) : DebtRecoveryDataSource {

    /**
     * Posts the given body unchanged. A 201 with a body yields isSuccessful true and that body,
     * while a 400 yields isSuccessful false and no body.
     */
    @Throws(CustomException.NetworkException::class)
    override suspend fun createDebtRecovery(
        data: DebtRecoveryBody
    ): ResponseResult<DebtRecoveryResponse> {
        val responseResult: ResponseResult<DebtRecoveryResponse> = ResponseResult()
        val response = try {
            service.postDebtRecovery(data)
        } catch (e: Exception) {
            responseResult.error = e.message.toString()
            throw e
        }

        try {
            responseResult.isSuccessful = response.isSuccessful

            // A 503 with a body is not treated as a network failure and falls through to return an
            // unsuccessful result.
            if (response.code() == 503 && response.body() == null) {
                throw CustomException.NetworkException(503, response.message())
            }
            if (response.isSuccessful) {
                response.body()?.let {
                    responseResult.body = response.body()
                }
            }

            return responseResult
        } catch (e: Exception) {
            responseResult.error = e.message.toString()
            throw e
        }
    }

    /**
     * Passes the id unchanged to the service's getDebtRecovery, with no check for an empty or
     * malformed id.
     */
    @Throws(CustomException.NetworkException::class)
    override suspend fun getDebtRecoveryStatus(
        debtRecoveryId: String
    ): ResponseResult<DebtRecoveryResponse> {
        val responseResult: ResponseResult<DebtRecoveryResponse> = ResponseResult()
        val response = try {
            service.getDebtRecovery(debtRecoveryId)
        } catch (e: Exception) {
            responseResult.error = e.message.toString()
            throw e
        }

        try {
            responseResult.isSuccessful = response.isSuccessful

            // Same 503 rule as for creation, so a status poll that gets a bodiless 503 ends in an
            // exception instead of a result.
            if (response.code() == 503 && response.body() == null) {
                throw CustomException.NetworkException(503, response.message())
            }
            if (response.isSuccessful) {
                response.body()?.let {
                    responseResult.body = response.body()
                }
            }

            return responseResult
        } catch (e: Exception) {
            responseResult.error = e.message.toString()
            throw e
        }
    }
}
