/*
 * Chainable callbacks on an ApiResult. Each one runs its action when it applies and returns the
 * same result, so onSuccess, onFailure and onCompletion can be strung together.
 */
package ar.com.velnorex.modo.sdks.modo_envios.extensions

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

inline fun <T> ApiResult<T>.onSuccess(action: (T) -> Unit): ApiResult<T> {
    if (isSuccess()) {
        // A successful result whose item is null skips the action.
        item?.let { action(it) }
    }
    return this
}

inline fun <T> ApiResult<T>.onFailure(action: (ServiceError) -> Unit): ApiResult<T> {
    // This depends only on error being non-null, not on isSuccess.
    error?.let { action(it) }
    return this
}

inline fun <T> ApiResult<T>.onCompletion(action: () -> Unit): ApiResult<T> {
    // This runs unconditionally, whatever the outcome.
    action()
    return this
}
