package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.HomeFeaturesDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.HomeFeatures
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.HomeFeaturesRepository
import app.strings.StringDecoder

internal class HomeFeaturesRepositoryImpl(private val homeFeaturesDataSource: HomeFeaturesDataSource) : HomeFeaturesRepository {

  /**
   * Gets home features.
   *
   * @return an object of type ApiResult<HomeFeatures?>
   */
  override suspend fun getHomeFeatures(): ApiResult<HomeFeatures?> {
    val errorContext = StringDecoder.decode("GT40")
    return try {
      val response = homeFeaturesDataSource.fetchHomeFeatures()

      // Both checks are needed: a successful status with a null body falls through to the error
      // branch instead of producing a Success with no data.
      if (response.isSuccessful && response.body() != null) {

        ApiResult.Success(data = response.body()?.toDomain())

      } else {
        val error = Throwable(response.errorBody()?.string())
        ApiResult.Error(ServiceErrorHelper.parse(error, errorContext).toDomain())
      }
    } catch (e: Exception) {
      ApiResult.Error(ServiceErrorHelper.parse(e, errorContext).toDomain())
    }

  }

  companion object {

    private val TAG = StringDecoder.decode("GT4C")
  }
}
