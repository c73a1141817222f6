/*
 * Draws a one-line rewards tag: a Box clipped to a rounded shape, coloured, padded, with centred
 * text. Its height and padding come from the size, its corner radii from the position, and its
 * colours from the theme provider unless the caller overrides them. getStyleForTag maps the size
 * to a bold rewards text style. PrevTagRewards stacks three tags and gives them a mock provider.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tagrewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * When no provider is passed, it is fetched from Koin with get(), so Koin must be set up at that
 * point.
 */
@Composable
fun TagRewards(
    size: TagRewardsSize = TagRewardsSize.MEDIUM,
    position: TagRewardsPosition = TagRewardsPosition.CENTER,
    text: String,
    color: Color? = null,
    backgroundColor: Color? = null,
    provider: ThemeProvider = get(),
) {
    // Each corner takes its own radius from the position, so one position value can round some
    // corners and leave others square.
    val shape = RoundedCornerShape(
        topStart = position.topLeftRadius.dp,
        topEnd = position.topRightRadius.dp,
        bottomEnd = position.bottomRightRadius.dp,
        bottomStart = position.bottomLeftRadius.dp,
    )

    // Clip comes before background so the colour fills only the rounded shape. Padding comes after
    // background so the padded area is coloured too.
    Box(
        modifier = Modifier
            .height(size.height.dp)
            .clip(shape)
            .background(backgroundColor ?: provider.colors.yellowDefault)
            .padding(horizontal = size.horizontalPadding.dp),
        contentAlignment = Alignment.Center,
    ) {
        // With softWrap off and one line at most, long text is cut off rather than wrapped.
        Text(
            text = text,
            color = color ?: provider.colors.blackCross,
            softWrap = false,
            maxLines = 1,
            style = getStyleForTag(size = size, provider = provider),
        )
    }
}

@Composable
private fun getStyleForTag(
    size: TagRewardsSize,
    provider: ThemeProvider,
): TextStyle {
    // XLARGE maps to the same style as LARGE, so those two sizes differ only in height and
    // padding.
    return when (size) {
        TagRewardsSize.XSMALL -> {
            provider.typography.rewardsXSBold
        }

        TagRewardsSize.SMALL -> {
            provider.typography.rewardsSBold
        }

        TagRewardsSize.MEDIUM -> {
            provider.typography.rewardsMBold
        }

        TagRewardsSize.LARGE -> {
            provider.typography.rewardsLBold
        }

        TagRewardsSize.XLARGE -> {
            provider.typography.rewardsLBold
        }
    }
}

@Composable
fun PrevTagRewards() {
    // The mock provider is passed to each tag, so the preview does not use Koin.
    val provider = initMockThemeProviderForPreview()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TagRewards(
            size = TagRewardsSize.LARGE,
            position = TagRewardsPosition.CENTER,
            text = StringDecoder.decode("GuEG"),
            provider = provider,
        )
        Spacer(modifier = Modifier.height(8.dp))
        TagRewards(
            size = TagRewardsSize.MEDIUM,
            position = TagRewardsPosition.START,
            text = StringDecoder.decode("GuET"),
            provider = provider,
        )
        Spacer(modifier = Modifier.height(8.dp))
        TagRewards(
            size = TagRewardsSize.XSMALL,
            position = TagRewardsPosition.CENTER,
            text = StringDecoder.decode("GuEu"),
            provider = provider,
        )
    }
}
