/*
 * Extension on the scratch-and-win dialog that first styles the scratch view from the prize config
 * and rounded background, then loads images into it with the given Context.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View

@Suppress("UnusedPrivateMember")
private suspend fun ScratchAndWinBottomSheetDialogFragment.scratchImageCoroutine(
    bitmapScratchAndWin: View,
    roundedBg: GradientDrawable,
    glideContext: Context
) {
    configScratchSharedImage(bitmapScratchAndWin, prizeWinData?.config, roundedBg)
    loadImagesWithGlide(glideContext, bitmapScratchAndWin)
}
