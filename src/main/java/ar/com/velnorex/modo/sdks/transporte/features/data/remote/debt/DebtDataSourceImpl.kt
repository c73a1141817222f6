/*
 * Loads the debts list through TransportBffService and turns the service response into a
 * ResponseResult. If the service call itself throws, the exception is passed on to the caller. A
 * 503 response with no body becomes a NetworkException. Every other response returns normally,
 * with its success flag and, only when successful, its body copied over.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debts.DebtsListResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService

internal class DebtDataSourceImpl(
    private val service: TransportBffService
) : DebtDataSource {

    @Throws(CustomException.NetworkException::class)
    override suspend fun fetchDebts(): ResponseResult<DebtsListResponse> {
        val responseResult: ResponseResult<DebtsListResponse> = ResponseResult()
        val response = try {
            service.fetchDebts()
        } catch (e: Exception) {
            responseResult.error = e.message.toString()
            throw e
        }

        try {
            responseResult.isSuccessful = response.isSuccessful

            // Both conditions must hold for the throw. A 503 that carries a body returns normally
            // with isSuccessful false and no body copied.
            if (response.code() == 503 && response.body() == null) {
                throw CustomException.NetworkException(503, response.message())
            }
            // A failed response, such as a 404, returns with isSuccessful false and the body left
            // at its default.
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
