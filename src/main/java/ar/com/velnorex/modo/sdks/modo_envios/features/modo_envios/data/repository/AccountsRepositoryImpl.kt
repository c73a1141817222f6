/*
 * Fetches accounts for the optional allBalance and id filters and turns the HTTP outcome into an
 * ApiResult. On success the body is mapped to domain models. On failure the result is an
 * ApiResult.Error built by ServiceErrorHelper, whether the server replied with an error or the
 * call threw.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AccountsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.AccountsRepository

import app.strings.StringDecoder

class AccountsRepositoryImpl(private val accountsDataSource: AccountsDataSource) :
    AccountsRepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4t")
    }

    override suspend fun getAccounts(
        allBalance: Boolean?,
        id: String?
    ): ApiResult<Items<SelectorAccount>> {
        // Decoded on each call and shared by both failure paths, so every error from this method
        // is parsed with the same source.
        val errorSource = StringDecoder.decode("GT4T")
        try {
            val response = accountsDataSource.fetchAccounts(allBalance, id)
            // Success needs both a 2xx status and a non-null body, so an empty 2xx reply falls to
            // the error branch. There the Throwable message is the error body text, which is null
            // if no error body exists.
            return if (response.isSuccessful && response.body() != null) {
                ApiResult.Success(response.body()?.toDomain())
            } else {
                ApiResult.Error(ServiceErrorHelper.parse(Throwable(response.errorBody()?.string()), errorSource).toDomain())
            }
        } catch (e: Exception) {
            return ApiResult.Error(ServiceErrorHelper.parse(e, errorSource).toDomain())
        }
    }
}
