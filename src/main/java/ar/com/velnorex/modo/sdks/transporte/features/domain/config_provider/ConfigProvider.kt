package ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity

/**
 * Provides access to application wide configurations and displays.
 *
 * Supports multiple configuration screens such as Transport and Debt screens,
 * as well as general application configurations.
 *
 * Configuration values are retrieved using predefined keys organized by screen type,
 * and provide type-safe access to boolean, integer, and string values.
 *
 * @see ConfigKeys for a list of predefined configuration keys.
 */
interface ConfigProvider {

    /**
     * Retrieves a general string configuration by its [key].
     *
     * @param key The configuration key to retrieve.
     * @return The configuration value, or default for string type.
     */
    fun getGeneralStringConfig(key: String): String

    /**
     * Retrieves a general boolean configuration by its [key].
     *
     * @param key The configuration key to retrieve.
     * @return The configuration value, or default for boolean type.
     */
    fun getGeneralBooleanConfig(key: String): Boolean

    /**
     * Retrieves a general integer configuration by its [key].
     *
     * @param key The configuration key to retrieve.
     * @return The configuration value, or default for integer type.
     */
    fun getGeneralIntConfig(key: String): Int

    /**
     * Retrieves a Transport screen string configuration by its [key].
     *
     * @param key The configuration key to retrieve.
     * @return The configuration value, or default for Transport screen.
     */
    fun getTransportScreenConfig(key: String): String

    /**
     * Retrieves a Debt screen string configuration by its [key].
     *
     * @param key The configuration key to retrieve.
     * @return The configuration value, or default for Debt screen.
     */
    fun getDebtScreenConfig(key: String): String

    /**
     * Initializes the ConfigProvider implementation with the given [configs].
     */
    fun init(configs: List<ConfigsEntity>)
}
