/*
 * Contract for a single suspending call that refreshes configs and returns nothing.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.repository.config

internal interface ConfigsRepository {
    suspend fun updateConfigs()
}
