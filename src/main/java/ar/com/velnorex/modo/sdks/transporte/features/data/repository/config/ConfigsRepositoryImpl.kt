/*
 * Refreshes the configuration. When online and the fetch succeeds, the response is written to the
 * local store. The configs then read back from that store, new or earlier ones, initialize the
 * config provider.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.repository.config

import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.ConfigLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.config.ConfigsDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.ConfigResponse
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.config.ConfigsRepository
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper

class ConfigsRepositoryImpl(
    private val configProvider: ConfigProvider,
    private val remoteDataSource: ConfigsDataSource,
    private val localDataSourceImpl: ConfigLocalDataSource
) : ConfigsRepository {

    override suspend fun updateConfigs() {

        // Offline, or on an unsuccessful or bodiless response, responseConfig is null and
        // updateConfig is skipped.
        val responseConfig = if (MODOTransportHelper.isOffline()) {
            null
        } else remoteDataSource
            .fetchConfigs().let { result -> (result.body as ConfigResponse?)?.takeIf { result.isSuccessful } }

        responseConfig?.run { localDataSourceImpl.updateConfig(this) }

        // Configs are read from the local store in every case, so configProvider.init runs even
        // offline.
        val configs = localDataSourceImpl.getConfigs()
        configProvider.init(configs)
    }
}
