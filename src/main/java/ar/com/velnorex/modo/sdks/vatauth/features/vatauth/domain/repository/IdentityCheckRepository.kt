/*
 * Defines the suspending contract that turns a state string into an ApiResult holding a
 * UIComponentRenderer; CheckIdentityUseCaseImpl delegates to it.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult.ApiResult
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer

interface IdentityCheckRepository {
    suspend fun checkIdentity(state: String): ApiResult<UIComponentRenderer>
}
