/*
 * Implements AliasCBUDataSource by delegating the alias/CBU validation call to BFFService and
 * returning its Retrofit Response as is.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AliasCBUDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.validatedaliascbu.ValidatedAliasCBUEntity
import retrofit2.Response

internal class AliasCBUDataSourceImpl(
  private val bffService: BFFService,
) : AliasCBUDataSource {
  /**
   * Both arguments are forwarded unchanged. No checks are made on aliasCBU before it reaches the
   * service.
   */
  override suspend fun validateAliasCBU(aliasCBU: String, errorText: Boolean): Response<ValidatedAliasCBUEntity> = bffService.validateAliasCBU(aliasCBU, errorText)
}
