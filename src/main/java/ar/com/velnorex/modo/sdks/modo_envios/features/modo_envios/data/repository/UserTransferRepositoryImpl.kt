package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.UserTransferDatasource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.toEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.UserTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.UserTransferRepository
import app.strings.StringDecoder

internal class UserTransferRepositoryImpl(
    private val userTransferDatasource: UserTransferDatasource
) : UserTransferRepository {

    /**
     * Transfer to a verified user
     *
     * @param transfer [UserTransferBody]
     *
     * @return [ApiResult] <TransferResponse?>
     */
    override suspend fun makeUserTransfer(transfer: UserTransferBody): ApiResult<TransferResponse?> {
        val errorContext = StringDecoder.decode("GT4I")
        try {

            // toEntity runs inside the try, so an Exception thrown while converting the body is
            // also returned as ApiResult.Error instead of escaping.
            val response = userTransferDatasource.makeUserTransfer(transfer.toEntity())
            // A successful status with a null body is treated as a failure, not as a Success with
            // null data.
            if (response.isSuccessful && response.body() != null) {

                return ApiResult.Success(data = response.body()?.toDomain())

            } else {
                val error = Throwable(response.errorBody()?.string())
                return ApiResult.Error(ServiceErrorHelper.parse(error, errorContext).toDomain())
            }
        } catch (e: Exception) {

            return ApiResult.Error(ServiceErrorHelper.parse(e, errorContext).toDomain())
        }
    }

    /**
     * Transfer to an on-hold user
     *
     * @param transfer [OnHoldTransferBody]
     *
     * @return [ApiResult] <OnHoldTransferResponse?>
     */
    override suspend fun makeUserTransferOnHold(transfer: OnHoldTransferBody): ApiResult<OnHoldTransferResponse?> {
        val errorContext = StringDecoder.decode("GT4r")
        try {

            // Follows the same flow as makeUserTransfer, but calls the on-hold data source method
            // and returns OnHoldTransferResponse as the result type.
            val response = userTransferDatasource.makeUserTransferOnHold(transfer.toEntity())
            if (response.isSuccessful && response.body() != null) {

                return ApiResult.Success(data = response.body()?.toDomain())

            } else {
                val error = Throwable(response.errorBody()?.string())
                return ApiResult.Error(ServiceErrorHelper.parse(error, errorContext).toDomain())
            }
        } catch (e: Exception) {

            // Only Exception subclasses reach this branch; any other Throwable propagates to the
            // caller.
            return ApiResult.Error(ServiceErrorHelper.parse(e, errorContext).toDomain())
        }
    }

    companion object {

        private val TAG = StringDecoder.decode("GT4d")
    }
}
