package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.error

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

import com.google.gson.annotations.SerializedName

import app.strings.StringDecoder

/**
 * Error data model received from network requests
 * @property error Code error
 * @property errorDescription Detailed error description
 * @property errorDomain Error domain
 * @property errorDetails Details error model
 */
internal data class ServiceErrorEntity(
    @SerializedName("error")
    val error: String?,
    @SerializedName("error_description")
    val errorDescription: String?,
    @SerializedName("error_domain")
    val errorDomain: String?,
    @SerializedName("error_details")
    val errorDetails: ErrorDetailsEntity?

) {

    // Convert `ServiceErrorEntity` data model from data layer to domain layer
    fun toDomain() = ServiceError(
        error = error,
        errorDescription = errorDescription,
        errorDomain = errorDomain,
        errorDetails = errorDetails?.toDomain()
    )

    /**
     * Top of the error tree. This output nests the details, UI data and action strings through
     * their toString overrides.
     */
    override fun toString(): String {
        // Any missing field, including errorDetails, prints as "null" rather than being omitted.
        // The label sequence stays fixed.
        return StringDecoder.decode("GTaE") + error +
                StringDecoder.decode("GTaD") + errorDescription +
                StringDecoder.decode("GTaM") + errorDomain +
                StringDecoder.decode("GTaY") + errorDetails +
                ")"
    }
}
