/*
 * Defines the suspending contract that sends an IdentityConfirmationBody and returns an ApiResult
 * holding a UIComponentRenderer; ConfirmIdentityUseCaseImpl forwards each request to it unchanged.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult.ApiResult
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.identityconfirmation.IdentityConfirmationBody
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer

interface IdentityConfirmationRepository {
    suspend fun confirmIdentity(request: IdentityConfirmationBody): ApiResult<UIComponentRenderer>
}
