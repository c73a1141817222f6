package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.error

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorUIActions

import com.google.gson.annotations.SerializedName

import app.strings.StringDecoder

/**
 * Error UI actions data model received from network requests
 * @property first Action 1 settings
 * @property second Action 2 settings
 * @property third Action 3 settings
 */
internal data class ErrorUIActionsEntity(
    @SerializedName("first")
    val first: ErrorUIActionSettingsEntity?,
    @SerializedName("second")
    val second: ErrorUIActionSettingsEntity?,
    @SerializedName("third")
    val third: ErrorUIActionSettingsEntity?
) {

    // Convert `ErrorUIActionsEntity` from data layer to domain layer
    fun toDomain() = ErrorUIActions(
        first = first?.toDomain(),
        second = second?.toDomain(),
        third = third?.toDomain()
    )

    override fun toString(): String {
        // Each missing action prints as "null". Present ones embed their own toString, so one call
        // yields all three descriptions in first, second, third order.
        return StringDecoder.decode("GTaz") + first +
                StringDecoder.decode("GTaC") + second +
                StringDecoder.decode("GTaR") + third +
                ")"
    }
}
