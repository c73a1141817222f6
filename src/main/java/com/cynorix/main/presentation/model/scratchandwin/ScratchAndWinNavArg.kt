/*
 * Bundles the tooltip, the first-use modal and the prize list into one Parcelable navigation
 * argument. writeToParcel and CREATOR must visit the parts in the same order, since each nested
 * CREATOR reads straight from the shared parcel position.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcel
import android.os.Parcelable

data class ScratchAndWinNavArg(
    val playTooltip: PlayTooltipArg,
    val ftuModal: FtuModalArg,
    val prizes: List<PrizeElementArg>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScratchAndWinNavArg> {
            override fun createFromParcel(p: Parcel): ScratchAndWinNavArg {
                val playTooltip = PlayTooltipArg.CREATOR.createFromParcel(p)
                val ftuModal = FtuModalArg.CREATOR.createFromParcel(p)
                // The count written by writeToParcel tells how many prize records follow: with 3
                // prizes the parcel holds 3 and then three records, and 0 yields an empty list.
                val prizeCount = p.readInt()
                val prizes = ArrayList<PrizeElementArg>(prizeCount)
                repeat(prizeCount) {
                    prizes.add(PrizeElementArg.CREATOR.createFromParcel(p))
                }
                return ScratchAndWinNavArg(
                    playTooltip = playTooltip,
                    ftuModal = ftuModal,
                    prizes = prizes
                )
            }

            override fun newArray(size: Int): Array<ScratchAndWinNavArg?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        playTooltip.writeToParcel(dest, flags)
        ftuModal.writeToParcel(dest, flags)
        writeInt(prizes.size)
        prizes.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0
}
