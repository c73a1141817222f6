/*
 * Draws a tappable merchant card row with a round remote image or placeholder, a title above
 * caller-supplied content, an optional tag pill and an optional trailing action icon. MerchantCard
 * picks the border colour from the variant and lays out the regions, passing one ThemeProvider
 * down so every helper takes colours, spacing, radii and type styles from the same theme. The card
 * and the action icon each have their own click handler with no press indication. defaultCTA
 * builds a chevron action for callers.
 */
package ar.com.velnorex.modo.sdks.design_system.components.marchantcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Unless a ThemeProvider is passed in, one is resolved through Koin's get() at composition;
 * variant only affects the border colour.
 */
@Composable
fun MerchantCard(
    title: String,
    content: @Composable (() -> Unit),
    image: String? = null,
    placeholder: @Composable (() -> Unit) = {},
    tag: String? = null,
    cta: CTA? = null,
    onClick: () -> Unit = {},
    themeProvider: ThemeProvider = get(),
    variant: MerchantCardVariant = MerchantCardVariant.ENABLED,
) {
    // Only SELECTED uses the theme's default colour. ENABLED and every other variant fall back to
    // gray20.
    val borderColor =
        if (variant == MerchantCardVariant.SELECTED) {
            themeProvider.colors.default
        } else {
            themeProvider.colors.gray20
        }
    // Remembered so the same source is reused across recompositions; with indication = null a
    // press draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Background and border come before padding, so the padding sits inside the rounded border.
    // Clickable comes after padding, so its hit area is the inset region rather than the whole
    // bordered box.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier =
            Modifier
                .background(
                    themeProvider.colors.white,
                    RoundedCornerShape(themeProvider.radius.large),
                ).border(
                    0.5.dp,
                    borderColor,
                    RoundedCornerShape(themeProvider.radius.large),
                ).wrapContentSize()
                .padding(themeProvider.spacing.small)
                .clickable(interactionSource = interactionSource, indication = null, onClick = { onClick() }),
    ) {
        Row(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .background(themeProvider.colors.white),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MerchantCardImage(image, placeholder)
            Spacer(Modifier.width(themeProvider.spacing.small))
            // weight(1f) gives the text column whatever width the image, spacers and icon leave,
            // so a long title is ellipsized instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MerchantCardContent(title, content, tag, themeProvider)
            }
            // This spacer is added even when cta is null, leaving a small gap after the text.
            Spacer(Modifier.width(themeProvider.spacing.small))
            cta?.let { MerchantCardCTA(it, themeProvider) }
        }
    }
}

/**
 * The icon's clickable is nested inside the card's, so taps on it go to cta.onClick rather than
 * the card's onClick. When cta.onClick is null, a tap does nothing.
 */
@Composable
fun MerchantCardCTA(
    cta: CTA,
    themeProvider: ThemeProvider,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier =
            Modifier
                .padding(start = 8.dp, top = 4.dp, end = 0.dp, bottom = 4.dp)
                .wrapContentWidth()
                .testTag(StringDecoder.decode("GG6E"))
                .clickable(interactionSource = interactionSource, indication = null, onClick = { cta.onClick?.invoke() }),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier
                    .wrapContentSize(),
        ) {
            Icon(
                iconResId = cta.icon,
                contentDescription = stringResource(R.string.a11y_cta_merchant_card_icon),
                width = themeProvider.iconDimension.xmedium,
                height = themeProvider.iconDimension.xmedium,
                tint = themeProvider.colors.black,
            )
        }
    }
}

/**
 * Emits into the caller's Column: title, a xxxSmall gap, the content, then an xxSmall gap and the
 * tag only when tag is non-null.
 */
@Composable
fun MerchantCardContent(
    title: String,
    content: @Composable (() -> Unit),
    tag: String?,
    themeProvider: ThemeProvider,
) {
    MerchantCardTitle(title, themeProvider)
    Spacer(Modifier.size(themeProvider.spacing.xxxSmall))
    content()
    tag?.let {
        Spacer(Modifier.size(themeProvider.spacing.xxSmall))
        MerchantCardTag(it, themeProvider)
    }
}

/**
 * The elvis applies only when image is null, because let returns MainImage's Unit result. So a
 * null image draws the placeholder directly, and a non-null URL hands the placeholder to
 * MainImage.
 */
@Composable
fun MerchantCardImage(
    image: String?,
    placeholder: @Composable (() -> Unit),
) {
    image?.let {
        val storeImageContentDescription = stringResource(R.string.a11y_store_image_content_desc)
        // Cropped into a 48 dp circle, so images of any aspect ratio fill the same round slot.
        MainImage(
            url = it,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .size(48.dp),
            scale = ContentScale.Crop,
            contentDescription = storeImageContentDescription,
            placeholder = placeholder,
        )
    } ?: placeholder()
}

@Composable
fun MerchantCardTag(
    tag: String,
    themeProvider: ThemeProvider,
) {
    // The height is fixed at 32 dp. Corners run top-start, top-end, bottom-end, bottom-start, so
    // only the top-start corner stays square and the other three are rounded at 15 dp.
    Box(
        modifier =
            Modifier
                .height(32.dp)
                .clip(RoundedCornerShape(0.dp, 15.dp, 15.dp, 15.dp))
                .background(themeProvider.colors.yellowDefault)
                .padding(horizontal = 12.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = tag,
            color = themeProvider.colors.black,
            style = themeProvider.typography.rewardsLBold,
        )
    }
}

@Composable
fun MerchantCardTitle(
    title: String,
    themeProvider: ThemeProvider,
) {
    // Held to one line, so a long title ends in an ellipsis instead of growing the card.
    Text(
        text = title,
        style = themeProvider.typography.callOutMedium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Pairs the right-chevron drawable with the given onClick, making a CTA whose icon tap runs that
 * callback.
 */
@Composable
@Suppress("FunctionNaming")
fun defaultCTA(onClick: () -> Unit) = CTA(R.drawable.icon_simple_chevronright, onClick)
