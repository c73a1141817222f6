package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.error.ServiceError

/**
 * [ApiResult] class that represents the response from the API data source.
 */
sealed class ApiResult<out T>(
    val item: T? = null,
    val error: ServiceError? = null,
    val isSuccess: Boolean = false
) {
    /**
     * Success sets isSuccess true and leaves error null; item may still be null.
     */
    class Success<T>(item: T?) : ApiResult<T>(item = item, isSuccess = true)
    /**
     * Error keeps isSuccess false and always carries a non-null error.
     */
    class Error<T>(error: ServiceError, item: T? = null) : ApiResult<T>(
        item = item,
        error = error
    )
}
