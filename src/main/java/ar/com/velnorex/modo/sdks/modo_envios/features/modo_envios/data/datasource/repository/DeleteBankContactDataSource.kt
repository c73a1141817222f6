/*
 * Declares a suspending delete of one bank contact by id, reporting only the HTTP outcome.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import retrofit2.Response

internal interface DeleteBankContactDataSource {
  suspend fun deleteBankContact(
    contactId: String
  ): Response<Unit>
}
