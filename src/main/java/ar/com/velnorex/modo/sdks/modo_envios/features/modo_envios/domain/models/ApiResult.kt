package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

/**
 * Used to define services result.
 *
 * @param item The result, if any
 * @param error A [ServiceError] in case of error
 * @param isSuccess True if the result was ok
 */
internal sealed class ApiResult<T>(val item: T? = null, val error: ServiceError? = null, val isSuccess: Boolean = false) {
	/**
	 * Success never carries an error.
	 */
	class Success<T>(item: T) : ApiResult<T>(item, isSuccess = true)
	/**
	 * An Error can still carry an item, so test isSuccess, not item.
	 */
	class Error<T>(error: ServiceError, item: T? = null) : ApiResult<T>(item, error)
}
