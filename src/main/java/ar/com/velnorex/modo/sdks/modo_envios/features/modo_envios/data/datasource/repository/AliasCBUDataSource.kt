/*
 * Declares a suspending check of one aliasCBU string that returns the raw Retrofit response, so
 * callers must test its status themselves.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.validatedaliascbu.ValidatedAliasCBUEntity
import retrofit2.Response

internal interface AliasCBUDataSource {
  suspend fun validateAliasCBU(
    aliasCBU: String,
    errorText: Boolean
  ): Response<ValidatedAliasCBUEntity>
}
