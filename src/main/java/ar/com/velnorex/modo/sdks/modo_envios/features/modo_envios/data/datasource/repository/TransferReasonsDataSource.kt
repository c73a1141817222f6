/*
 * Declares an argument-free suspending fetch of TransferReasonEntity items inside an ItemsEntity,
 * returned as the raw Retrofit response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.TransferReasonEntity
import retrofit2.Response

internal interface TransferReasonsDataSource {
  suspend fun getTransferReasons(): Response<ItemsEntity<TransferReasonEntity>>
}
