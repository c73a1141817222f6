/*
 * Converts the scratch-and-win play response from the data layer into the Parcelable argument
 * classes field by field. It walks down from the response to its prizes, to each prize's config
 * and to that config's parts. The JvmName makes Java see these extensions as static methods of
 * ScratchAndWinNavArgKt.
 */
@file:JvmName("ScratchAndWinNavArgKt")

package com.cynorix.main.presentation.model.scratchandwin

import com.cynorix.main.data.model.scratchandwin.Claim
import com.cynorix.main.data.model.scratchandwin.Config
import com.cynorix.main.data.model.scratchandwin.ConfigPrize
import com.cynorix.main.data.model.scratchandwin.FtuModal
import com.cynorix.main.data.model.scratchandwin.NextTimeTooltip
import com.cynorix.main.data.model.scratchandwin.PlayTooltip
import com.cynorix.main.data.model.scratchandwin.PrizeElement
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.data.model.scratchandwin.ScratchCard
import com.cynorix.main.data.model.scratchandwin.Share

fun PlayTooltip.toNavArg() = PlayTooltipArg(
    title = title,
    subtitle = subtitle,
    bgColor = bgColor,
    textColor = textColor,
    iconURI = iconURI
)

fun FtuModal.toNavArg() = FtuModalArg(
    tag = tag,
    title = title,
    message = message,
    imageURI = imageURI,
    submitTextButton = submitTextButton,
    skipTextButton = skipTextButton
)

fun ScratchCard.toNavArg() = ScratchCardArg(imageURI = imageURI)

fun Share.toNavArg() = ShareArg(
    image = image,
    background = background,
    text = text
)

fun NextTimeTooltip.toNavArg() = NextTimeTooltipArg(
    message = message,
    textColor = textColor,
    imageURI = imageURI,
    amounts = amounts
)

fun ConfigPrize.toNavArg() = ConfigPrizeArg(
    bgColor = bgColor,
    imageURI = imageURI,
    type = type,
    amount = amount,
    textColor = textColor,
    message = message
)

/**
 * Claim's image field is carried over as imageURI.
 */
fun Claim.toNavArg() = ClaimArg(
    title = title,
    message = message,
    imageURI = image,
)

/**
 * scratchCard, prize and nextTimeTooltip are always converted, while claim and share stay null
 * through ?. when the config has none.
 */
fun Config.toNavArg() = ConfigArg(
    scratchCard = scratchCard.toNavArg(),
    prize = prize.toNavArg(),
    nextTimeTooltip = nextTimeTooltip.toNavArg(),
    claim = claim?.toNavArg(),
    share = share?.toNavArg()
)

fun PrizeElement.toNavArg() = PrizeElementArg(
    id = id,
    termsAndConditions = termsAndConditions,
    config = config.toNavArg()
)

/**
 * Prizes keep their order, and map builds a new list, so an empty response list gives an empty
 * prize list.
 */
fun ScratchAndWinPlayResponse.toNavArg() = ScratchAndWinNavArg(
    playTooltip = playTooltip.toNavArg(),
    ftuModal = ftuModal.toNavArg(),
    prizes = prizes.map { it.toNavArg() }
)
