/*
 * Declares renaming a contact's nickname from its id and a NicknameBody; the operator invoke
 * returns ApiResult<Unit>, so success carries no data.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.nickname.NicknameBody

internal interface ChangeNicknameUseCase {
    suspend operator fun invoke(contactId: String, request: NicknameBody): ApiResult<Unit>
}
