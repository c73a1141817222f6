/*
 * Implements nickname changes by forwarding the contact id and body to
 * ChangeNicknameRepository.changeNickname and returning its ApiResult unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.nickname.NicknameBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.nickname.ChangeNicknameRepository

internal class ChangeNicknameUseCaseImpl(
    private val updateNicknameRepository: ChangeNicknameRepository
) : ChangeNicknameUseCase {

    override suspend operator fun invoke(
        contactId: String,
        request: NicknameBody
    ): ApiResult<Unit> {
        // Nothing is checked here, so an empty id or body reaches the repository as given.
        return updateNicknameRepository.changeNickname(contactId, request)
    }
}
