/*
 * Declares a suspending operation that sends a NicknameBody for the contact identified by
 * contactId. Its ApiResult carries Unit, so callers learn only the outcome.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.nickname.NicknameBody

interface ChangeNicknameRepository {
    suspend fun changeNickname(contactId: String, body: NicknameBody): ApiResult<Unit>
}
