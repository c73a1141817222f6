package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config

import com.google.gson.annotations.SerializedName

/**
 * Representa la respuesta completa de configuración.
 *
 * Incluye listas de configuraciones generales y específicas de pantallas QR y de deuda.
 *
 * @property configs Lista de configuraciones globales generales
 * @property qrScreenConfigs Lista de configuraciones específicas para la pantalla QR
 * @property debtScreenConfigs Lista de configuraciones específicas para la pantalla de deuda
 */
data class ConfigResponse(
    @SerializedName("config")
    val configs: List<ConfigModel>,
    @SerializedName("QR_SCREEN")
    val qrScreenConfigs: List<ConfigModel>,
    @SerializedName("DEBT_SCREEN")
    val debtScreenConfigs: List<ConfigModel>? = emptyList(),
) {
    /**
     * Representa un ítem individual de configuración, identificado por una clave y su valor.
     *
     * @property key Clave de la configuración
     * @property value Valor de la configuración
     */
    data class ConfigModel(
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: Any?,
    )
}
