package ar.com.velnorex.modo.sdks.transporte.features.data.local.model

/**
 * Entity model for app configs into local persistence
 *
 * @property [key] Identifier to distinct configs
 * @property [jsonValue] Value stored in a string property
 */
data class ConfigsEntity(
    val key: String,
    val jsonValue: String
)
