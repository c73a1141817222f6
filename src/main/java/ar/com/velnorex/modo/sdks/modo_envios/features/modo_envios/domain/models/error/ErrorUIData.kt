/*
 * Carries everything needed to show an error in the UI: the component, the tooltip variant, a
 * title and a description given either as text or as a resource id, an image name or URL, and
 * optional actions. It is Parcelable, so it can be sent between Android components. writeToParcel
 * writes the fields in a fixed order and CREATOR.createFromParcel reads them back in that same
 * order, so both must change together. Enum values travel as their constant names, and the actions
 * are written inline by ErrorUIActions itself.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants

data class ErrorUIData(
    val component: ErrorUIComponent?,
    val variant: TooltipVariants?,
    val title: String? = null,
    val titleResId: Int? = null,
    val description: String? = null,
    val descriptionResId: Int? = null,
    val imageName: String?,
    val imageUrl: String?,
    val actions: ErrorUIActions?
) : Parcelable {

    /**
     * Zero declares that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by an int flag: 0 when absent, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (component == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name and restored with valueOf, so renaming a constant makes
            // reading fail with IllegalArgumentException.
            parcel.writeString(component.name)
        }
        if (variant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(variant.name)
        }
        // Plain strings need no flag because writeString already writes null.
        parcel.writeString(title)
        if (titleResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleResId)
        }
        parcel.writeString(description)
        if (descriptionResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descriptionResId)
        }
        parcel.writeString(imageName)
        parcel.writeString(imageUrl)
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The actions follow inline, so ErrorUIActions.CREATOR must read back exactly what
            // this call writes, or every later read goes wrong.
            actions.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrorUIData> {
        override fun createFromParcel(parcel: Parcel): ErrorUIData {
            // Each argument is read in the order it was written; for example, a flag of 0 for the
            // component skips its name read, and the next int is then the variant's flag.
            return ErrorUIData(
                parcel.readInt().takeIf { it != 0 }?.let { ErrorUIComponent.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { TooltipVariants.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { ErrorUIActions.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<ErrorUIData?> {
            return arrayOfNulls(size)
        }
    }
}
