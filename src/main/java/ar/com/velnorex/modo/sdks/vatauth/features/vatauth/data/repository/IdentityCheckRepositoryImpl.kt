/*
 * Calls the identity-check data source with a state string and turns the response it returns into
 * an ApiResult of UIComponentRenderer. A thrown call, a response that is unsuccessful or has no
 * body, and an exception while mapping the body or reading the error body each become
 * ApiResult.Error from ServiceErrorHelper.parse with the same decoded second argument.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.repository

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository.IdentityCheckDataSource
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult.ApiResult
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository.IdentityCheckRepository

/**
 * [IdentityCheckRepositoryImpl] - implementation of [IdentityCheckRepository].
 */
class IdentityCheckRepositoryImpl(
    private val identityCheckDataSource: IdentityCheckDataSource
) : IdentityCheckRepository {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun checkIdentity(
        state: String
    ): ApiResult<UIComponentRenderer> {
        // The call has its own try so that an exception returns an Error at once; response is
        // bound only when the call completed.
        val response = try {
            identityCheckDataSource.checkIdentity(state)
        } catch (ex: Exception) {
            return ApiResult.Error(ServiceErrorHelper.parse(ex, StringDecoder.decode("GEnj")).toDomain())
        }
        return try {
            // Success needs both a successful status and a non-null body, so a successful response
            // with a null body falls to the error branch, where the error body text, possibly
            // null, is wrapped in a Throwable for parsing.
            if (response.isSuccessful && response.body() != null) {
                ApiResult.Success(response.body()?.toDomain())
            } else {
                ApiResult.Error<UIComponentRenderer>(
                    ServiceErrorHelper.parse(Throwable(response.errorBody()?.string()), StringDecoder.decode("GEnj")).toDomain()
                )
            }
        } catch (ex: Exception) {
            ApiResult.Error(ServiceErrorHelper.parse(ex, StringDecoder.decode("GEnj")).toDomain())
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("GEnZ")
    }
}
