package ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.ConfigResponse

/**
 * Define el acceso a la configuración local almacenada en la base de datos.
 */
interface ConfigLocalDataSource {
	/**
	 * Obtiene la configuración guardada localmente.
	 *
	 * @return Lista de entidades de configuración existentes en la base de datos.
	 */
	suspend fun getConfigs(): List<ConfigsEntity>

	/**
	 * Guarda localmente una nueva configuración proveniente del servidor.
	 *
	 * @param configResponse Nueva configuración recibida desde la API.
	 * @return Lista actualizada de entidades de configuración.
	 */
	suspend fun updateConfig(configResponse: ConfigResponse): List<ConfigsEntity>
}
