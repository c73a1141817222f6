/*
 * Deletes a bank contact by id through the data source and maps the outcome to ApiResult<Unit>. A
 * 2xx status is Success, and no body is read. A non-2xx status has its error body text wrapped in
 * a Throwable for ServiceErrorHelper.parse, and a thrown exception goes to the same parser with
 * the same tag.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.DeleteBankContactDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.DeleteBankContactRepository
import app.strings.StringDecoder

class DeleteBankContactRepositoryImpl(
    private val deleteBankContactDataSource: DeleteBankContactDataSource
) : DeleteBankContactRepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4B")
    }

    override suspend fun deleteBankContact(contactId: String): ApiResult<Unit> {

        // Decoded on each call; both Error branches below pass this same value to the parser.
        val errorTag = StringDecoder.decode("GT4k")

        return try {
            val response = deleteBankContactDataSource.deleteBankContact(
                contactId
            )
            if (response.isSuccessful) {
                ApiResult.Success(Unit)
            } else {
                ApiResult.Error(
                    ServiceErrorHelper
                        .parse(Throwable(response.errorBody()?.string()), errorTag)
                        .toDomain()
                )
            }
        } catch (exception: Exception) {
            ApiResult.Error(
                ServiceErrorHelper
                    .parse(exception, errorTag)
                    .toDomain()
            )
        }
    }
}
