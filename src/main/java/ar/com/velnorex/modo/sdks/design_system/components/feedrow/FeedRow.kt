/*
 * Draws one feed entry with Jetpack Compose. FeedRow shows either a skeleton animation or a 70dp
 * row, and hands each region of that row to FeedRowAvatars, FeedRowTexts, FeedRowAmount, TagReward
 * and ReactionComponent. Colors arrive in the data as names and are resolved with getColorByName;
 * when that returns null, a theme color or Color.Unspecified is used instead. FeedRow owns the
 * press feedback and tap handling for the whole row, while ReactionComponent keeps its own toggle
 * and reports taps through onSecondaryClick. FeedRowPreview renders mockFeedItem once for each
 * theme supplied by the preview parameter.
 */
package ar.com.velnorex.modo.sdks.design_system.components.feedrow

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getColorByName
import ar.com.velnorex.modo.sdks.design_system.commons.utils.iconsMapper
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.skeleton_loader.LottieSkeletonLoader
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The row reacts to touch only when enabled is true, and enabled defaults to false, so callers
 * must opt in before onClick can fire. ReactionComponent is not gated by enabled.
 */
@Composable
fun FeedRow(
    data: FeedRowDataClass? = null,
    loading: Boolean = false,
    themeProvider: ThemeProvider = get(),
    onClick: (() -> Unit)? = null,
    enabled: Boolean = false,
    onSecondaryClick: (() -> Unit)? = null
) {
    // Real content needs both a non-null data and loading == false. Any other combination,
    // including loading with data already present, falls through to the skeleton loader.
    if (!loading && data != null) {
        // This state is created inside the content branch, so it starts again at 1f whenever the
        // row comes back from the skeleton.
        var opacity by remember { mutableFloatStateOf(1f) }
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.alpha(opacity)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        // onPress dims the row for the length of the press, and onTap fires only
                        // for a completed tap. A press that is cancelled or dragged away still
                        // restores the opacity but does not call onClick.
                        detectTapGestures(
                            onPress = {
                                if (enabled) {
                                    opacity = 0.5f
                                    // This suspends until the pointer is released or the gesture
                                    // is cancelled. Whichever happens, the next line restores full
                                    // opacity.
                                    tryAwaitRelease()
                                    opacity = 1f
                                }
                            },
                            onTap = { if (enabled) onClick?.invoke() }
                        )
                    }
            ) {
                FeedRowAvatars(data.avatar)
                Spacer(modifier = Modifier.width(12.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Weight 1f gives the texts whatever width is left after the avatar, the 12dp
                    // spacer and the unweighted amount column have been measured. Long titles
                    // therefore ellipsize instead of pushing the amount off screen.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.weight(1f)
                    ) {
                        FeedRowTexts(data, themeProvider)
                    }
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // IntrinsicSize.Min sizes this column to the smallest height its children
                        // need, and End alignment right-aligns the amount over the tag or
                        // reaction.
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End,
                            modifier = Modifier.height(IntrinsicSize.Min)
                        ) {
                            FeedRowAmount(data, themeProvider)
                            // Both children sit at TopStart in the same Box, so they overlap. The
                            // reaction is drawn on top of the tag.
                            Box(contentAlignment = Alignment.TopStart) {
                                TagReward(data.tag, themeProvider)
                                ReactionComponent(data.reaction, onSecondaryClick, themeProvider)
                            }
                        }
                    }
                }
            }
        }
    } else {

        // isPlaying follows loading. When data is null and loading is false, the same loader is
        // still shown but does not animate.
        LottieSkeletonLoader(
            isPlaying = loading,
            rawRes = R.raw.feed_row_loader,
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .testTag(StringDecoder.decode("GGlw"))
        )
    }
}

@Composable
fun FeedRowAmount(
    data: FeedRowDataClass,
    themeProvider: ThemeProvider = get()
) {
    // The amount is built from separate pieces so each can be styled on its own. For example, sign
    // "-", moneySign "$", integerPart "1.250" and decimalPart "50" appear as "-", then "$1.250",
    // then a smaller "50".
    val amountData = data.amountData
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = amountData.amountSign,
            style = themeProvider.typography.h2Regular,
            color = getColorByName(amountData.amountSignColor) ?: themeProvider.colors.textLight
        )
        // Bottom alignment, plus the 2dp bottom padding on the decimal, keeps the smaller decimal
        // text near the baseline of the integer part rather than its top.
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = amountData.moneySign + amountData.integerPart,
                color = getColorByName(amountData.amountColor) ?: themeProvider.colors.textLight,
                style = themeProvider.typography.h2Regular
            )
            // With a null decimalPart, nothing is drawn after the integer part.
            amountData.decimalPart?.let { decimal ->
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.padding(bottom = 2.dp)
                ) {
                    Text(
                        text = decimal,
                        style = themeProvider.typography.overLineLMedium,
                        color = getColorByName(amountData.amountColor) ?: themeProvider.colors.textLight,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun FeedRowTexts(data: FeedRowDataClass, themeProvider: ThemeProvider = get()) {
    // IntrinsicSize.Min lets the title's weight(1f) share a bounded height with the subtitle row,
    // and the end padding keeps the texts off the amount column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(end = themeProvider.spacing.xxSmall)
    ) {
        Text(
            text = data.title,
            style = themeProvider.typography.captionMedium,
            color = themeProvider.colors.textLight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f, false) lets the subtitle shrink and ellipsize when space runs short,
            // without forcing it to fill the row. This keeps the event time visible next to it.
            Text(
                text = data.subtitle,
                modifier = Modifier
                    .weight(1f, false)
                    .width(IntrinsicSize.Max),
                color = getColorByName(data.subtitleColor) ?: Color.Unspecified,
                style = themeProvider.typography.captionRegular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The decoded prefix is joined directly to eventTime, so any separator has to come
            // from that prefix.
            Text(
                text = StringDecoder.decode("GGlV") + data.eventTime,
                color = themeProvider.colors.textGray,
                style = themeProvider.typography.captionRegular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Nothing is emitted when reaction is null, so the space under it shows the tag, or leaves the
 * tag's reserved space empty.
 */
@Composable
fun ReactionComponent(
    reaction: Reaction? = null,
    onClick: (() -> Unit)? = null,
    themeProvider: ThemeProvider = get(),
) {

    if (reaction != null) {
        // The toggle is seeded from reaction.reacted on first composition and afterwards changes
        // only through taps on this component.
        var clicked by remember { mutableStateOf(reaction.reacted) }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .pointerInput(Unit) {
                        // The local state flips before onClick runs, and onClick receives no
                        // argument, so the caller has to track the reacted state itself if it
                        // needs it.
                        detectTapGestures(
                            onTap = {
                                clicked = !clicked
                                onClick?.invoke()
                            }
                        )
                    }
                    .clip(RoundedCornerShape(50))
                    .testTag(StringDecoder.decode("GGlJ"))
                    .size(32.dp, 26.dp)
            ) {
                // The icon name follows the local toggle, not reaction.reacted, so it changes
                // immediately on tap.
                val icon = if (clicked) {
                    reaction.reactedIconName
                } else {
                    reaction.unreactedIconName
                }
                Icon(
                    iconResId = iconsMapper(icon),
                    contentDescription = StringDecoder.decode("GGlA"),
                    width = themeProvider.iconDimension.xSmall, height = themeProvider.iconDimension.xSmall,
                    tint = getColorByName(reaction.backgroundColor),
                    provider = themeProvider
                )
            }
        }
    }
}

/**
 * The tag is always laid out. A null tag only sets alpha to 0, so the right column keeps the same
 * height whether or not a tag is present.
 */
@Composable
fun TagReward(tag: FeedRowTagDataClass? = null, themeProvider: ThemeProvider = get()) {
    // Modifier order matters here: the vertical padding comes before background, so the colored
    // shape is inset by 2dp. height(23dp) applies to the colored area, and the horizontal padding
    // sits inside it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .alpha(if (tag != null) 1f else 0f)
            .padding(vertical = 2.dp)
            .background(
                getColorByName(tag?.backgroundColor) ?: Color.Unspecified,
                RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 0.dp,
                    bottomEnd = 15.dp,
                    bottomStart = 15.dp
                )
            )
            .height(23.dp)
            .padding(horizontal = themeProvider.spacing.xSmall)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxHeight()
                .width(IntrinsicSize.Max)
        ) {
            Text(
                text = tag?.text ?: StringDecoder.decode("GGli"),
                style = themeProvider.typography.rewardsSBold,
                color = getColorByName(tag?.textColor) ?: Color.Unspecified,
                maxLines = 1
            )
        }
    }
}

/**
 * enabled is left at its default of false, so the preview row ignores taps.
 */
@Preview(showBackground = true)
@Composable
fun FeedRowPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.width(350.dp)
    ) {
        FeedRow(data = mockFeedItem, loading = false, themeProvider = themeProvider, onClick = {}, onSecondaryClick = {})
    }
}

// Sample item shown by the preview.
val mockFeedItem = FeedRowDataClass(
    AmountDataDataClass(
        moneySign = StringDecoder.decode("GGlF"),
        amountSign = StringDecoder.decode("GGlQ"),
        amountSignColor = StringDecoder.decode("GGla"),
        amountColor = StringDecoder.decode("GGly"),
        integerPart = StringDecoder.decode("GGl8"),
        decimalPart = StringDecoder.decode("GGlH")
    ),
    FeedRowAvatarDataClass(
        imageUrl = StringDecoder.decode("GGlX"),
        initials = StringDecoder.decode("GGl3"),
        iconName = StringDecoder.decode("GGlO")
    ),
    StringDecoder.decode("GGlq"),
    StringDecoder.decode("GGlP"),
    null,
    null,
    StringDecoder.decode("GGll"),
    StringDecoder.decode("GGl2"),
    FeedRowTagDataClass(
        text = StringDecoder.decode("GGlp"),
        backgroundColor = StringDecoder.decode("GGlN"),
        textColor = StringDecoder.decode("GGln")
    ),
    StringDecoder.decode("GGl4"),
    StringDecoder.decode("GGl1")
)
