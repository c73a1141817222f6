/*
 * Reads and writes configuration rows through ConfigDao. updateConfig converts the server response
 * into entities, saves them and then returns what the table holds.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.ConfigDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.ConfigResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.toEntityList

class ConfigLocalDataSourceImpl(private val dao: ConfigDao) : ConfigLocalDataSource {

	override suspend fun getConfigs(): List<ConfigsEntity> = dao.getConfigs()

	override suspend fun updateConfig(configResponse: ConfigResponse): List<ConfigsEntity> {
		dao.saveConfigs(configResponse.toEntityList())
		// Reading again returns every stored row after the save, not only the rows that were just
		// converted.
		return getConfigs()
	}

}
