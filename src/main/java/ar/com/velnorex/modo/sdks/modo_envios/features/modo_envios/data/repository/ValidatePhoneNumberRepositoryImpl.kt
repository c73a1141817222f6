package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ValidatePhoneNumberDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.newphone.ValidatePhoneNumberRepository
import app.strings.StringDecoder

internal class ValidatePhoneNumberRepositoryImpl(
    private val dataSource: ValidatePhoneNumberDataSource
) : ValidatePhoneNumberRepository {
    override suspend fun getUserByPhoneNumber(phoneNumber: String): ApiResult<Contact> {
        val logTag = StringDecoder.decode("GT4W")
        return try {
            val response = dataSource.fetchUserByPhoneNumber(phoneNumber)
            // Success needs both a 2xx status and a non-null body. A 2xx response with an empty
            // body goes through the error branch like a failed call.
            if (response.isSuccessful && response.body() != null) {
                ApiResult.Success(response.body()?.toDomain())
            } else {
                // The raw error body becomes the throwable's message so ServiceErrorHelper can
                // parse it. A missing error body gives a Throwable with a null message.
                val throwable = ServiceErrorHelper.parse(
                    throwable = Throwable(response.errorBody()?.string()),
                    logTag = logTag
                )
                return ApiResult.Error(throwable.toDomain())
            }
        } catch (exception: Exception) {
            // Failures thrown by the call are returned as ApiResult.Error instead of propagating
            // to the caller.
            val error = ServiceErrorHelper.parse(exception, logTag)
            ApiResult.Error(error.toDomain())
        }
    }

    internal companion object {
        private val TAG = StringDecoder.decode("GT4L")
    }
}
