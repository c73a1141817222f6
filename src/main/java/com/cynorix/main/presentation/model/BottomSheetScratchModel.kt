/*
 * Holds optional texts, an amount, an image and flags for a bottom sheet; each field defaults to
 * null or false.
 */
package com.cynorix.main.presentation.model

data class BottomSheetScratchModel(
    val amount: Double? = null,
    val title: String? = null,
    val message: String? = null,
    val submit: String? = null,
    val skip: String? = null,
    val isCashbackSuccessfull: Boolean = false,
    val isWarningSheet: Boolean = false,
    val imageUri: String? = null,
    val canContinue: Boolean = false,
)
