/*
 * Domain contract for deleting one bank contact by id; success carries Unit inside ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult

interface DeleteBankContactRepository {
    suspend fun deleteBankContact(contactId: String): ApiResult<Unit>
}
