/*
 * Implements ChangeNicknameDataSource by forwarding the contact id and nickname body to
 * BFFService.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ChangeNicknameDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.nickname.NickNameBodyEntity
import retrofit2.Response

internal class ChangeNicknameDataSourceImpl(
  private val bffService: BFFService,
) : ChangeNicknameDataSource {
  /**
   * Response<Unit> carries no body, so the caller can only judge the outcome from the HTTP status.
   */
  override suspend fun changeNickname(contactId: String, request: NickNameBodyEntity): Response<Unit> = bffService.changeNickname(contactId, request)
}
