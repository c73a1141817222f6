/*
 * Callable entry point for confirming an identity: callers invoke it like a function with an
 * IdentityConfirmationBody and suspend until an ApiResult with a UIComponentRenderer comes back.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult.ApiResult
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.identityconfirmation.IdentityConfirmationBody
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer

interface ConfirmIdentityUseCase {
    suspend operator fun invoke(request: IdentityConfirmationBody): ApiResult<UIComponentRenderer>
}
