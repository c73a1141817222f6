/*
 * Pairs an optional first-time modal argument with an optional bottom sheet model, both null
 * unless given.
 */
package com.cynorix.main.presentation.model

import com.cynorix.main.presentation.model.scratchandwin.FtuModalArg

data class ScratchAndWinRewardModel(
    val ftuModal: FtuModalArg? = null,
    val bottomSheetScratchModel: BottomSheetScratchModel? = null,
)
