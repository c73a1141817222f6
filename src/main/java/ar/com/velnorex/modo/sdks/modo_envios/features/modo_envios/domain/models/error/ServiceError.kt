/*
 * Holds an error returned by a service: code, description and domain strings, plus optional
 * details. It can be passed by Java serialization or as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share a fixed field order, so a change to one needs the same change to
 * the other.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ServiceError constructor(
    val error: String?,
    val errorDescription: String?,
    val errorDomain: String?,
    val errorDetails: ErrorDetails?
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        parcel.writeString(errorDescription)
        parcel.writeString(errorDomain)
        // An int flag tells whether the details follow.
        if (errorDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            errorDetails.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ServiceError> {
        override fun createFromParcel(parcel: Parcel): ServiceError {
            // The three strings come back in write order; a final flag of 0 yields null details
            // without reading further.
            return ServiceError(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { ErrorDetails.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ServiceError?> {
            return arrayOfNulls(size)
        }
    }
}
