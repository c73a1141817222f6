/*
 * Holds the alias/CBU screen's UI state and writes it to, and reads it from, an Android Parcel by
 * hand. writeToParcel and createFromParcel must keep one field order: isLoading and
 * isButtonDisabled, then error and aliasCBU, each of the last two preceded by an int presence
 * flag. Booleans are stored as the ints 1 and 0. A new field has to go at the same position in
 * both methods, or every value read after it shifts.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

/**
 * A fresh state is not loading, has the button disabled and holds no error or result.
 */
data class AliasCBUState(
    val isLoading: Boolean = false,
    val isButtonDisabled: Boolean = true,
    val error: ServiceError? = null,
    val aliasCBU: ValidatedAliasCBU? = null
) : Parcelable
{
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR =  object : Parcelable.Creator<AliasCBUState> {
            override fun createFromParcel(parcel: Parcel): AliasCBUState {
                val isLoading = parcel.readInt() != 0
                val isButtonDisabled = parcel.readInt() != 0
                // A nonzero flag means a ServiceError follows. Zero means nothing else was written
                // for it.
                val errorExists = parcel.readInt() != 0
                val error = if (errorExists) {
                    ServiceError.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val validatedAliasCBUExists = parcel.readInt() != 0
                val validatedAliasCBU = if (validatedAliasCBUExists) {
                    ValidatedAliasCBU.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                return AliasCBUState(
                    isLoading,
                    isButtonDisabled,
                    error,
                    validatedAliasCBU
                )
            }

            // Returns an empty slot array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<AliasCBUState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.isLoading) 1 else 0)
        parcel.writeInt(if (this.isButtonDisabled) 1 else 0)
        // A null error writes only 0. A present one writes 1 and then its own fields, which
        // matches the flag read in createFromParcel.
        error?.let {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        aliasCBU?.let {
            parcel.writeInt(1)
            aliasCBU.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)


    }
}
