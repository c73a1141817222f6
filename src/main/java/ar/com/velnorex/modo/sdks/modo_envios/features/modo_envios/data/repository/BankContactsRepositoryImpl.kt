/*
 * Keeps a local copy of bank contacts in step with the server. fetchRemoteBankContacts downloads
 * the list and replaces the stored contacts, while getLocalBankContacts reads only from the local
 * data source. A fetch returns just a success flag, so the contacts themselves are read through
 * getLocalBankContacts after it succeeds.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.BankContactsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.toLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource.BankContactsLocalDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.BankContactsRepository

import app.strings.StringDecoder

class BankContactsRepositoryImpl(
    private val bankContactsDataSource: BankContactsDataSource,
    private val bankContactsLocalDataSource: BankContactsLocalDataSource
) : BankContactsRepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4l")
    }

    override suspend fun fetchRemoteBankContacts(): ApiResult<Boolean> {
        val errorSource = StringDecoder.decode("GT41")
        return try {
            val response = bankContactsDataSource.fetchBankContacts()
            // Unlike the other repositories, a successful status with a null body still returns
            // Success(true) and leaves the stored contacts untouched.
            if (response.isSuccessful) {
                // Replace the locally stored contacts with the remote ones
                response.body()?.let { entity ->
                    bankContactsLocalDataSource.deleteAllContacts()
                    // The stored contacts are deleted before this conversion and insert. If either
                    // one throws, the catch returns an error and the local store stays empty until
                    // a later fetch succeeds.
                    val localEntities = entity.toLocalEntity()
                    bankContactsLocalDataSource.insertContacts(localEntities)
                }
                ApiResult.Success(true)
            } else {
                ApiResult.Error(
                    ServiceErrorHelper.parse(
                        Throwable(response.errorBody()?.string()),
                        errorSource
                    ).toDomain()
                )
            }
        } catch (e: Exception) {
            ApiResult.Error(ServiceErrorHelper.parse(e, errorSource).toDomain())
        }
    }

    override suspend fun getLocalBankContacts(): List<BankContactLocalEntity> {
        // Returns the stored entities as they are, without contacting the server or mapping them
        // to domain models.
        return bankContactsLocalDataSource.getContacts()
    }
}
