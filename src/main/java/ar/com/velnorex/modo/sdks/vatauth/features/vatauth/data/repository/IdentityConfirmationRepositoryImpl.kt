package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.repository

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository.IdentityConfirmationDataSource
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult.ApiResult
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.identityconfirmation.IdentityConfirmationBody
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository.IdentityConfirmationRepository

/**
 * [IdentityConfirmationRepositoryImpl] - implementation of [IdentityConfirmationRepository].
 */
class IdentityConfirmationRepositoryImpl(
    private val identityConfirmationDataSource: IdentityConfirmationDataSource
) : IdentityConfirmationRepository {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun confirmIdentity(
        request: IdentityConfirmationBody
    ): ApiResult<UIComponentRenderer> {
        val response = try {
            // toEntity runs inside this try, so an exception from the conversion is also reported
            // as ApiResult.Error rather than thrown to the caller.
            identityConfirmationDataSource.confirmIdentity(request.toEntity())
        } catch (ex: Exception) {
            return ApiResult.Error(ServiceErrorHelper.parse(ex, StringDecoder.decode("GEnT")).toDomain())
        }
        return try {
            if (response.isSuccessful && response.body() != null) {
                ApiResult.Success(response.body()?.toDomain())
            } else {
                ApiResult.Error<UIComponentRenderer>(
                    ServiceErrorHelper.parse(Throwable(response.errorBody()?.string()), StringDecoder.decode("GEnT")).toDomain()
                )
            }
        } catch (ex: Exception) {
            ApiResult.Error(ServiceErrorHelper.parse(ex, StringDecoder.decode("GEnT")).toDomain())
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("GEnt")
    }
}
