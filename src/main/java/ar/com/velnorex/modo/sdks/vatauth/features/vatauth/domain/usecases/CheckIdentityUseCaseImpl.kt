/*
 * Implements CheckIdentityUseCase by passing the state string straight to IdentityCheckRepository
 * and returning its ApiResult as is.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.apiresult.ApiResult
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository.IdentityCheckRepository

class CheckIdentityUseCaseImpl(
    private val identityCheckRepository: IdentityCheckRepository
): CheckIdentityUseCase {

    /**
     * There is no validation, mapping or error handling here, so a failure ApiResult or an
     * exception from the repository reaches the caller unchanged.
     */
    override suspend operator fun invoke(state: String): ApiResult<UIComponentRenderer> {
        return identityCheckRepository.checkIdentity(state)
    }
}
