/*
 * Implements ConfirmIdentityUseCase by handing the request body to IdentityConfirmationRepository
 * and returning the repository's ApiResult unchanged, so the use case and the repository share one
 * result type.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult.ApiResult
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.identityconfirmation.IdentityConfirmationBody
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository.IdentityConfirmationRepository

class ConfirmIdentityUseCaseImpl(
    private val identityConfirmationRepository: IdentityConfirmationRepository
): ConfirmIdentityUseCase {

    /**
     * There are no checks or retries here, so whatever the repository returns or throws goes
     * straight back to the caller of invoke.
     */
    override suspend operator fun invoke(request: IdentityConfirmationBody): ApiResult<UIComponentRenderer> {
        return identityConfirmationRepository.confirmIdentity(request)
    }
}
