/*
 * Groups up to three optional error-screen actions. Each slot is parceled in the order first,
 * second, third, as a flag int followed, when present, by that action's own fields.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error

import android.os.Parcel
import android.os.Parcelable

data class ErrorUIActions(
    val first: ErrorUIActionSettings?,
    val second: ErrorUIActionSettings?,
    val third: ErrorUIActionSettings?
): Parcelable {
  companion object CREATOR : Parcelable.Creator<ErrorUIActions> {
    /**
     * Each nested reader consumes exactly the fields its writer produced, so the next flag read
     * lands on the following slot. Any mismatch shifts every later read.
     */
    override fun createFromParcel(parcel: Parcel) = ErrorUIActions(
      if (parcel.readInt() ==  0) null else
        ErrorUIActionSettings.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else
        ErrorUIActionSettings.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else
        ErrorUIActionSettings.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<ErrorUIActions?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * For example, when only second is set, the output is 0, then 1 with second's fields, then 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (first == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      first.writeToParcel(parcel, flags)
    }
    if (second == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      second.writeToParcel(parcel, flags)
    }
    if (third == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      third.writeToParcel(parcel, flags)
    }
  }
}
