/*
 * Shows a remote image, loaded by Coil's `AsyncImage`, as the content of a `CarouselItem` that
 * forwards taps to `onClick`. The item is always created with `enabled = false`, so no dashed
 * outline is drawn. The caller's `modifier` sizes and styles the image itself, not the clickable
 * wrapper, which gets only its own test tag. The preview sizes the image to carousel dimensions
 * and clips it to 16 dp corners.
 */
package ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import coil.compose.AsyncImage

import org.koin.androidx.compose.get

private val URL = StringDecoder.decode("GtPr")

@Composable
fun ImageBanner(
    imageUrl: String,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get()
) {
    // The `modifier` parameter goes to `AsyncImage` below. The wrapper's clickable area therefore
    // follows whatever size that modifier gives the image.
    CarouselItem(
        modifier = Modifier.testTag(StringDecoder.decode("GtP8")),
        enabled = false,
        themeProvider = themeProvider,
        action = onClick,
        content = {
            AsyncImage(
                model = imageUrl,
                contentDescription = contentDescription,
                modifier = modifier
            )
        }
    )
}

@Preview
@Composable
fun ImageBannerPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    // The preview supplies the width and height from the carousel helpers because `ImageBanner`
    // itself sets no size on the image.
    ImageBanner(
        imageUrl = StringDecoder.decode("GtPa"),
        contentDescription = StringDecoder.decode("GtPQ"),
        onClick = {},
        modifier = Modifier
            .size(promotionItemWidth().dp, promotionItemHeight().dp)
            .clip(RoundedCornerShape(16.dp)),
        themeProvider = themeProvider
    )
}
