/*
 * Declares a suspending nickname change for one contact; the Response<Unit> means callers learn
 * the outcome only from the HTTP status.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.nickname.NickNameBodyEntity
import retrofit2.Response

internal interface ChangeNicknameDataSource {
  suspend fun changeNickname(
    contactId: String,
    request: NickNameBodyEntity
  ): Response<Unit>
}
