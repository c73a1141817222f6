/*
 * Describes one action on an error screen: a label given as text or as a resource id, an action
 * type and an optional navigation target. The parcel layout writes the label, then labelResId as a
 * flag and value, then the type's enum name, then the destination as a flag and name.
 * createFromParcel must read in exactly that order.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error

import android.os.Parcel
import android.os.Parcelable

data class ErrorUIActionSettings(
    val label: String? = null,
    val labelResId: Int? = null,
    val type: ErrorUIActionType,
    val navigationDestination: ErrorUINavigationDestination?
): Parcelable {
  companion object CREATOR: Parcelable.Creator<ErrorUIActionSettings> {
    override fun createFromParcel(parcel: Parcel) = ErrorUIActionSettings(
        label = parcel.readString(),
        labelResId = if (parcel.readInt() ==  0) null else parcel.readInt(),
        type = ErrorUIActionType.valueOf(parcel.readString()),
        navigationDestination = if (parcel.readInt() == 0) null else
          ErrorUINavigationDestination.valueOf(parcel.readString())
    )

    override fun newArray(size: Int): Array<ErrorUIActionSettings?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    // A labelResId of 42 is written as 1 followed by 42, while null is written as a single 0.
    if (labelResId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(labelResId)
    }
    // Enums travel by name, so valueOf on the reading side throws if no constant has that name.
    parcel.writeString(type.name)
    if (navigationDestination == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(navigationDestination.name)
    }
  }
}
