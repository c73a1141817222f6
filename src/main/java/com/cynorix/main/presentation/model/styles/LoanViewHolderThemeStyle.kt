package com.cynorix.main.presentation.model.styles

/**
 * Contains the [LoanViewHolder] theme customization parameters.
 *
 * @property productNameThemeStyle Choice of color, font type and font size of the product name on [LoanViewHolder].
 * @property loanBottomSheetThemeStyle Choice of font color, type and size of texts in the bottom sheet of [LoanViewHolder].
 * @property rewardTooltipThemeStyle Choice of font color, type and size of the rewards tooltip's text in [LoanViewHolder].
 * @property loanTagNotAvailableThemeStyle Choice of font color, type and size of "Not Available" of [LoanViewHolder].
 */
data class LoanViewHolderThemeStyle(
    val productNameThemeStyle: LoanProductNameThemeStyle,
    val loanBottomSheetThemeStyle: LoanBottomSheetThemeStyle,
    val rewardTooltipThemeStyle: LoanRewardTooltipThemeStyle,
    val loanTagNotAvailableThemeStyle: LoanTagNotAvailableThemeStyle
)
