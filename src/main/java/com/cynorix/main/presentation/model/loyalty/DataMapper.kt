/*
 * Builds the presentation-side LoyaltyAcceptanceModel from a LoyaltyBenefits response. Points
 * earned come from the first mission status only, as the new counter minus the current counter.
 * That one number sets three earn flags, fills xpPoints and picks the singular or plural unit
 * name. Every text, URL and colour field falls back to the same decoded constant when any link in
 * its source chain is null.
 */
package com.cynorix.main.presentation.model.loyalty

import com.cynorix.main.data.model.qr.loyalty.LoyaltyBenefits

import app.strings.StringDecoder

/**
 * Gives a plain difference that can be zero or negative, for example 15 and 10 give 5. Callers
 * test for a value above 0 before treating it as earned points.
 */
private fun getMissionPoints(newValue: Int, currentValue: Int): Int {
    return newValue - currentValue
}

fun LoyaltyBenefits.toLoyaltyAcceptanceModel(): LoyaltyAcceptanceModel {
    // Only the first mission status is read. A missing userStatus, a null list or an empty list
    // all give null here.
    val newCounter = userStatus?.missionsStatus?.getOrNull(0)?.newCounter
    val currentCounter = userStatus?.missionsStatus?.getOrNull(0)?.currentCounter
    // Null counters count as 0, so a newCounter of 7 with no currentCounter gives 7 points.
    val missionPoints = getMissionPoints(newCounter ?: 0, currentCounter ?: 0)
    val loyaltyBranding = program?.branding
    // The three earn flags share one condition, a present userStatus and more than 0 points, and
    // contactlessPickup is always false. pointsEmpty only checks whether the mission status list
    // is null or empty, so it does not depend on missionPoints.
    return LoyaltyAcceptanceModel(
        earnNewPoints = userStatus != null && missionPoints > 0,
        loyalistWithPoints = userStatus != null && missionPoints > 0,
        createAccountAndEarnNewPoints = userStatus != null && missionPoints > 0,
        contactlessPickup = false,
        backgroundLogoUrl = loyaltyBranding?.assets?.backgroundLogo ?: StringDecoder.decode("GsPtV"),
        backgroundLottieUrl = loyaltyBranding?.assets?.lottie ?: StringDecoder.decode("GsPtV"),
        tooltipText = loyaltyBranding?.texts?.tooltip ?: StringDecoder.decode("GsPtV"),
        bannerTrigger = loyaltyBranding?.assets?.bannerTrigger ?: StringDecoder.decode("GsPtV"),
        bannerTriggerTitle = loyaltyBranding?.texts?.bannerTriggerTitle ?: StringDecoder.decode("GsPtV"),
        bannerTriggerSubtitle = loyaltyBranding?.texts?.bannerTriggerSubtitle ?: StringDecoder.decode(
            "GsPtV"
        ),
        mainTitle = loyaltyBranding?.missions?.get(0)?.description ?: StringDecoder.decode("GsPtV"),
        tycUrl = program?.tycUrl ?: StringDecoder.decode("GsPtV"),
        ppUrl = program?.ppUrl ?: StringDecoder.decode("GsPtV"),
        bannerBar = loyaltyBranding?.assets?.bannerBar ?: StringDecoder.decode("GsPtV"),
        iconRound = loyaltyBranding?.assets?.roundLogo ?: StringDecoder.decode("GsPtV"),
        xpPoints = missionPoints,
        mainSubtitle = loyaltyBranding?.missions?.get(0)?.action ?: StringDecoder.decode("GsPtV"),
        unitName = if (missionPoints > 1) {
            // Plural applies only above 1 point, so 2 uses unitNamePlural while 1, 0 or a negative
            // result use unitNameSingular.
            loyaltyBranding?.accounts?.get(0)?.unitNamePlural ?: StringDecoder.decode("GsPtV")
        } else {
            loyaltyBranding?.accounts?.get(0)?.unitNameSingular ?: StringDecoder.decode("GsPtV")
        },
        businessName = program?.name ?: StringDecoder.decode("GsPtV"),
        gainedPoints = loyaltyBranding?.missions?.get(
            0
        )?.missionSuccessAction ?: StringDecoder.decode("GsPtV"),
        insideOrangeBar = loyaltyBranding?.assets?.bannerBar ?: StringDecoder.decode("GsPtV"),
        subscriptionId = userStatus?.subscriptionId ?: StringDecoder.decode("GsPtV"),
        paymentType = prepaymentType ?: StringDecoder.decode("GsPtV"),
        pointsEmpty = userStatus?.missionsStatus.isNullOrEmpty(),
        pagesBackground = loyaltyBranding?.colors?.background ?: StringDecoder.decode("GsPtV"),
        pageTitleColor = loyaltyBranding?.colors?.detailColor ?: StringDecoder.decode("GsPtV"),
        missionView = loyaltyBranding?.colors?.detailSecondaryColor ?: StringDecoder.decode("GsPtV"),
        sectionTitle = loyaltyBranding?.colors?.primaryTextColor ?: StringDecoder.decode("GsPtV"),
        mainTxtColor = loyaltyBranding?.colors?.secondaryTextColor ?: StringDecoder.decode("GsPtV"),
        labelsKey = loyaltyBranding?.colors?.tertiaryTextColor ?: StringDecoder.decode("GsPtV"),
        tooltipBackground = loyaltyBranding?.colors?.successPaymentTooltipBgColor
            ?: StringDecoder.decode("GsPtV"),
    )
}
