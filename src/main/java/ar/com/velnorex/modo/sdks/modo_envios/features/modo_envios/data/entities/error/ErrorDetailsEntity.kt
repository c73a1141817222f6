package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.error

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorDetails

import com.google.gson.annotations.SerializedName

import app.strings.StringDecoder

/**
 * Error details data model received from network requests
 * @property ui UI data model
 */
internal data class ErrorDetailsEntity(
    @SerializedName("ui")
    val ui: ErrorUIDataEntity?
) {

    // Convert `ErrorDetailsEntity` data model from data layer to domain layer
    fun toDomain() = ErrorDetails(
        ui = ui?.toDomain()
    )

    override fun toString(): String {
        // A null ui prints as "null". Otherwise the nested entity's own toString output is
        // embedded here.
        return StringDecoder.decode("GTaj") + ui + ")"
    }
}
