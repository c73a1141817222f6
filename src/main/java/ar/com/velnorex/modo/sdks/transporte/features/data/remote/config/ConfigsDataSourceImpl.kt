/*
 * Fetches configuration from the BFF service the same way the accounts data source fetches
 * accounts: the success flag and body go into a new ResponseResult, and a 503 with no body becomes
 * a NetworkException.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.config

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.ConfigResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService

internal class ConfigsDataSourceImpl(
    private val bffService: TransportBffService,
) : ConfigsDataSource {
    override suspend fun fetchConfigs(): ResponseResult<ConfigResponse> {
        val result = ResponseResult<ConfigResponse>()
        return try {
            val response = bffService.fetchConfigs()
            result.isSuccessful = response.isSuccessful
            if (response.code() == 503 && response.body() == null) {
                throw CustomException.NetworkException(503, response.message())
            }
            if (response.isSuccessful && response.body() != null) {
                result.body =
                    response.body()
            }
            result
        } catch (e: Exception) {
            result.error = e.message.toString()
            throw e
        }
    }
}
