/*
 * Renders a clickable carousel banner holding an icon and a caption, plus a preview that shows one
 * banner on a black, full-size column padded 14 dp on each side. ImageBannerTrigger wraps
 * IconCaptionColumn in an always-enabled CarouselItem and passes the same theme provider to both.
 */
package ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.carouselcallbacks.IconCaptionColumn
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Preview entry point that gets its ThemeProvider from ThemeProviderPreviewParameter rather than
 * from Koin.
 */
@Composable
fun CarouselTriggerPreview(
    @PreviewParameter(provider = ThemeProviderPreviewParameter::class)
    provider: ThemeProvider,
) {
    val icon = R.drawable.icon_simple_diamond

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(provider.colors.black)
            .padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        ImageBannerTrigger(
            modifier = Modifier
                .size(
                    width = promotionItemWidth().dp,
                    height = (promotionItemHeight() - 24).dp,
                )
                .clip(RoundedCornerShape(provider.radius.large)),
            text = StringDecoder.decode("GtPZ"),
            onClick = {},
            iconRes = icon,
            provider = provider,
        )
    }
}

/**
 * Shows a carousel item with an icon and caption that calls onClick when tapped. The provider
 * comes from Koin through get() unless the caller passes one.
 */
@Composable
fun ImageBannerTrigger(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
    provider: ThemeProvider = get(),
) {
    CarouselItem(
        modifier = modifier,
        enabled = true,
        themeProvider = provider,
        action = remember(onClick) { { onClick() } },
    ) {
        IconCaptionColumn(
            modifier = modifier,
            themeProvider = provider,
            iconRes = iconRes,
            text = text,
        )
    }
}
