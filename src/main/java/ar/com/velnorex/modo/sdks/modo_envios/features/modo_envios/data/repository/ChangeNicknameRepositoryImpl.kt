/*
 * Renames a contact by sending the contact id and the converted NicknameBody to the data source,
 * and reports only success or failure through ApiResult<Unit>. On success any response body is
 * ignored, so a 2xx status alone yields Success(Unit). Non-2xx replies and thrown exceptions are
 * both turned into a domain error by ServiceErrorHelper.parse under one tag.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ChangeNicknameDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.nickname.toEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.nickname.NicknameBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.nickname.ChangeNicknameRepository
import app.strings.StringDecoder

class ChangeNicknameRepositoryImpl(
    private val changeNicknameDatasource: ChangeNicknameDataSource
) : ChangeNicknameRepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4D")
    }

    override suspend fun changeNickname(
        contactId: String,
        body: NicknameBody
    ): ApiResult<Unit> {

        val errorTag = StringDecoder.decode("GT4Y")

        return try {
            val response = changeNicknameDatasource.changeNickname(
                contactId = contactId,
                body = body.toEntity()
            )
            // No body check is made here, unlike the repositories that fetch data, because the
            // result carries nothing.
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
            // Exceptions from the call, from toEntity or from reading the error body all happen
            // inside the try, so all of them end up here.
            ApiResult.Error(
                ServiceErrorHelper
                    .parse(exception, errorTag)
                    .toDomain()
            )
        }
    }
}
