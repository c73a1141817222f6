package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.FavoriteAccountDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.PhoneAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.amount.FavoriteAccountRepository
import app.strings.StringDecoder

class FavoriteAccountRepositoryImpl(
    private val favoriteAccountDataSource: FavoriteAccountDataSource
) : FavoriteAccountRepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4o")
    }

    override suspend fun getFavoriteAccount(userId: String): ApiResult<PhoneAccount> {

        val errorTag = StringDecoder.decode("GT4b")

        return try {
            // No check is made on userId here; whatever the service returns for it is judged only
            // by status and body.
            val response = favoriteAccountDataSource.fetchFavoriteAccount(userId)
            if (response.isSuccessful && response.body() != null) {
                response.body()?.toDomain()?.let { ApiResult.Success(it) }!!
            } else {
                ApiResult.Error(
                    ServiceErrorHelper
                        .parse(Throwable(response.errorBody()?.string()), errorTag)
                        .toDomain()
                )
            }
        } catch (exception: Exception) {
            // Thrown exceptions skip the Throwable wrapping used for error bodies and are handed
            // to the parser as they are.
            ApiResult.Error(
                ServiceErrorHelper
                    .parse(exception, errorTag)
                    .toDomain()
            )
        }
    }
}
