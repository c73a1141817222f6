package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.error

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActionSettings
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActionType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUINavigationDestination

import com.google.gson.annotations.SerializedName

import app.strings.StringDecoder

/**
 * Single action settings data model received from network requests
 * @property label UI action label
 * @property type UI action type
 * @property navigationDestination UI action navigation destination
 */
internal data class ErrorUIActionSettingsEntity(
    @SerializedName("label")
    val label: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("navigation_destination")
    val navigationDestination: String?
) {

    // Convert `ErrorUIActionSettingsEntity` data model from data layer to domain layer
    fun toDomain() = ErrorUIActionSettings(
        label = label,
        type = ErrorUIActionType.from(rawValue = type) ?: ErrorUIActionType.DISMISS_MODULE,
        navigationDestination = ErrorUINavigationDestination.from(
            rawValue = navigationDestination ?: StringDecoder.decode("GTaT")
        )
    )

    /**
     * Overrides the generated toString. The labels are decoded at call time, so each call decodes
     * three strings.
     */
    override fun toString(): String {
        return StringDecoder.decode("GTau") + label +
                StringDecoder.decode("GTaZ") + type +
                StringDecoder.decode("GTam") + navigationDestination +
                ")"
    }
}
