package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.error

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.uicomponents.UIComponentRendererEntity
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.error.ServiceError
import com.google.gson.annotations.SerializedName

internal data class ServiceErrorEntity(
    @SerializedName("error") val error: String?,
    @SerializedName("error_description") val errorDescription: String?,
    @SerializedName("error_domain") val errorDomain: String?,
    @SerializedName("error_details") val errorDetails: UIComponentRendererEntity?
) {
    /**
     * Every field may be null. A null errorDetails stays null because of the safe call, so it is
     * never converted.
     */
    fun toDomain(): ServiceError = ServiceError(
        error = error,
        errorDescription = errorDescription,
        errorDomain = errorDomain,
        errorDetails = errorDetails?.toDomain()
    )
}
