package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.BetweenAccountsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.toEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.BetweenAccountTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.BetweenAccountsTransferRepository
import app.strings.StringDecoder

class BetweenAccountsTransferRepositoryImpl(
    private val betweenAccountsDataSource: BetweenAccountsDataSource
) : BetweenAccountsTransferRepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4tt")
    }

    override suspend fun makeBetweenAccountsTransfer(
        transfer: BetweenAccountTransferBody
    ): ApiResult<TransferResponse> {

        // The tag is decoded on each call and shared by both error branches, so every failure from
        // this method is reported under one label.
        val errorTag = StringDecoder.decode("GT4tT")

        return try {
            val response = betweenAccountsDataSource.makeBetweenAccountsTransfer(
                transfer.toEntity()
            )
            // Success needs a 2xx status and a body; a 2xx reply with no body falls to the else
            // branch and becomes an Error.
            if (response.isSuccessful && response.body() != null) {
                response.body()?.toDomain()?.let { ApiResult.Success(it) }!!
            } else {
                // The raw error body text becomes the message of a new Throwable, so the parser
                // used for exceptions can read it; a missing error body gives a null message.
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
