/*
 * Contract for loading remote configuration as a ResponseResult wrapping ConfigResponse.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.config

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.ConfigResponse

internal interface ConfigsDataSource {
    suspend fun fetchConfigs(): ResponseResult<ConfigResponse>
}
