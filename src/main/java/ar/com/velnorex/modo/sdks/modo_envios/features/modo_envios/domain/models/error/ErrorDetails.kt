/*
 * Wraps optional error UI data for parceling. It writes a presence flag and then, if the data is
 * present, the nested object's own fields.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error

import android.os.Parcel
import android.os.Parcelable

data class ErrorDetails(
  val ui: ErrorUIData?
): Parcelable {
  companion object CREATOR: Parcelable.Creator<ErrorDetails> {
    /**
     * A flag of 0 gives a null ui. Any other value lets ErrorUIData's reader continue from the
     * current parcel position.
     */
    override fun createFromParcel(parcel: Parcel) = ErrorDetails(
      if (parcel.readInt() == 0) null else
        ErrorUIData.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<ErrorDetails?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (ui == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      ui.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }
}
