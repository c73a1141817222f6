/*
 * Holds the error fields that the repositories return inside ApiResult.Error, and is Parcelable
 * through @Parcelize, so it can be written into a Parcel or Bundle.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.error

import android.os.Parcelable

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import kotlinx.parcelize.Parcelize

/**
 * [ServiceError] class that represents the error response from the API data source.
 */
@Parcelize
data class ServiceError(
    val error: String?,
    val errorDescription: String?,
    val errorDomain: String?,
    val errorDetails: UIComponentRenderer?
) : Parcelable {
    /**
     * Joins decoded text fragments with the four fields in order and ends with a closing
     * parenthesis. StringBuilder appends a null field as the text null, and errorDetails appears
     * as its own toString result.
     */
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("GEPt"))
            .append(error)
            .append(StringDecoder.decode("GEPG"))
            .append(errorDescription)
            .append(StringDecoder.decode("GEPT"))
            .append(errorDomain)
            .append(StringDecoder.decode("GEPu"))
            .append(errorDetails)
            .append(')')
            .toString()
    }
}
