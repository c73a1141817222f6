/*
 * Nests scratch card, prize and tooltip arguments into one Parcelable; claim and share default to
 * null when absent.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigArg(
    val scratchCard: ScratchCardArg,
    val prize: ConfigPrizeArg,
    val nextTimeTooltip: NextTimeTooltipArg,
    val claim: ClaimArg? = null,
    val share: ShareArg? = null
): Parcelable
