/*
 * Checks the given aliasCBU value through the data source and returns either the mapped
 * ValidatedAliasCBU or an error. Errors are parsed by ServiceErrorHelper from an error reply or
 * from a thrown exception, using one shared error source.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AliasCBUDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.validatedaliascbu.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.aliasCBU.AliasCBURepository

import app.strings.StringDecoder

class AliasCBURepositoryImpl(private val aliasCBUDataSource: AliasCBUDataSource) :
    AliasCBURepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4tZ")
    }

    /**
     * aliasCBU may be null and is forwarded, along with errorText, to the data source unchanged;
     * this method performs no validation itself.
     */
    override suspend fun validateAliasCBU(
        aliasCBU: String?,
        errorText: Boolean
    ): ApiResult<ValidatedAliasCBU> {
        val errorSource = StringDecoder.decode("GT4tj")
        try {
            val response = aliasCBUDataSource.validateAliasCBU(aliasCBU, errorText)

            // A non-null body is required even when the status is successful. An empty 2xx reply
            // therefore becomes an error whose message is the error body text, or null if there is
            // none.
            return if (response.isSuccessful && response.body() != null) {
                ApiResult.Success(response.body()?.toDomain())
            } else {
                ApiResult.Error(ServiceErrorHelper.parse(Throwable(response.errorBody()?.string()), errorSource).toDomain())
            }
        } catch (e: Exception) {
            return ApiResult.Error(ServiceErrorHelper.parse(e, errorSource).toDomain())
        }
    }
}
