/*
 * Renders a LoyaltyBanner from a loyalty acceptance model. It maps the model's colors, image,
 * action and program name onto the banner, uses the bold Quicksand font, and shows the given
 * label.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import com.cynorix.main.R
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.presentation.ui.components.LoyaltyBanner

class LoyaltyBannerContent(
    private val model: LoyaltyAcceptanceModel,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        // The points text joins mission points and unit name with one space, so 50 and "pts"
        // become "50 pts".
        LoyaltyBanner(
            missionAction = model.missionAction,
            points = "${model.missionPoints} ${model.unitName}",
            programName = model.programName,
            bannerBarImageUrl = model.bannerBarImageUrl,
            fonts = R.font.quicksand_bold,
            bannerSecondaryColor = model.detailSecondaryColor,
            secondaryTextColor = model.secondaryTextColor,
            primaryTextColor = model.detailColor,
            label = label
        )
    }
}
