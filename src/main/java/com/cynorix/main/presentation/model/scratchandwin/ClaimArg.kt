/*
 * Parcelize generates the Parcelable code, so these three required strings can travel inside a
 * Bundle.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimArg(
    val title: String,
    val message: String,
    val image: String
): Parcelable
