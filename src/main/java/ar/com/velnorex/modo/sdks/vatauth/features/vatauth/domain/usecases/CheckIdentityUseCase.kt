/*
 * Callable entry point for an identity check: because of the operator invoke, callers call it like
 * a function with a state string.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult.ApiResult
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer

interface CheckIdentityUseCase {
    suspend operator fun invoke(state: String): ApiResult<UIComponentRenderer>
}
