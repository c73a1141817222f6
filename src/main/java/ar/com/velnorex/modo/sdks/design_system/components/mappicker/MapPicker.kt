/*
 * Draws a map marker made of a white body that holds a circular image, with a small white triangle
 * pointing down beneath it. MapPicker uses hasPromo to choose between a plain circular body and a
 * taller body topped by a yellow promo label. Both bodies feed the same MapPickerImage, which
 * shows the image at the URL or the placeholder when the URL is null. Colors, radii and typography
 * all come from the ThemeProvider that MapPicker passes down, which by default is resolved through
 * Koin. When selected, the whole marker is drawn at 1.25 times its size.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mappicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The promoText and themeProvider defaults are resolved during composition, from string resources
 * and from Koin, so callers may omit both. The placeholder default draws nothing.
 */
@Composable
fun MapPicker(
    imageUrl: String? = null,
    isSelected: Boolean = false,
    hasPromo: Boolean = false,
    promoText: String = stringResource(R.string.promo_label),
    placeholder: @Composable () -> Unit = {},
    themeProvider: ThemeProvider = get(),
) {
    // Scale changes only drawing, not measured size. A selected 56dp marker still takes 56dp of
    // layout while painting about 70dp, centered on the same spot.
    Box(
        modifier =
            Modifier
                .wrapContentSize()
                .then(Modifier.scale(if (isSelected) 1.25f else 1f)),
        contentAlignment = Alignment.TopStart,
    ) {
        /**
         * BOTTOM ARROW DERIVATION
         */
        Box(
            modifier =
                Modifier
                    .offset(y = 6.dp)
                    .size(width = 20.dp, height = 10.dp)
                    .clip(triangleShape())
                    .background(themeProvider.colors.white)
                    .align(Alignment.BottomCenter),
        )

        /**
         * MAP PICKER DERIVATION
         */
        if (hasPromo) {
            // Either body is emitted after the arrow, so it paints over the arrow. The arrow is
            // 10dp tall and shifted 6dp down from the bottom edge, so its top 4dp overlaps the
            // body and its lower 6dp hangs below it.
            MapPickerWithLabel(
                imageUrl = imageUrl,
                promoText = promoText,
                placeholder = placeholder,
                themeProvider = themeProvider,
            )
        } else {
            MapPickerWithoutLabel(
                imageUrl = imageUrl,
                placeholder = placeholder,
                themeProvider = themeProvider,
            )
        }
    }
}

@Composable
internal fun MapPickerWithLabel(
    imageUrl: String? = null,
    promoText: String,
    placeholder: @Composable () -> Unit,
    themeProvider: ThemeProvider,
) {
    // Small top corners and extraLarge bottom corners round the body toward the arrow. Its width
    // follows the widest child, the 56dp image, rather than the 48dp label.
    Column(
        modifier =
            Modifier
                .wrapContentSize()
                .background(
                    color = themeProvider.colors.white,
                    shape =
                        RoundedCornerShape(
                            topStart = themeProvider.radius.small,
                            topEnd = themeProvider.radius.small,
                            bottomStart = themeProvider.radius.extraLarge,
                            bottomEnd = themeProvider.radius.extraLarge,
                        ),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        /**
         * TOP PROMO LABEL
         */
        Box(
            modifier =
                Modifier
                    .width(48.dp)
                    .padding(start = 1.dp, top = 4.dp, end = 1.dp, bottom = 0.dp)
                    .background(
                        color = themeProvider.colors.yellowDefault,
                        shape = RoundedCornerShape(themeProvider.radius.small),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The text is centered in the label box. Because padding comes before background, the
            // yellow fill starts 4dp below the body's top and sits 1dp in from each side of the
            // 48dp width.
            Text(
                text = promoText,
                modifier = Modifier.wrapContentSize(),
                style = themeProvider.typography.rewardsXSBold,
                color = themeProvider.colors.black,
                textAlign = TextAlign.Center,
            )
        }
        // The image circle sits directly under the label and adds 56dp to the body's height.
        MapPickerImage(
            imageUrl = imageUrl,
            placeholder = placeholder,
        )
    }
}

@Composable
internal fun MapPickerWithoutLabel(
    imageUrl: String? = null,
    placeholder: @Composable () -> Unit,
    themeProvider: ThemeProvider,
) {
    // A white 56dp circle around a 48dp image leaves a 4dp white ring visible.
    Box(
        modifier =
            Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(themeProvider.colors.white),
        contentAlignment = Alignment.Center,
    ) {
        MapPickerImage(
            imageUrl = imageUrl,
            placeholder = placeholder,
        )
    }
}

@Composable
internal fun MapPickerImage(
    imageUrl: String? = null,
    placeholder: @Composable () -> Unit,
) {
    // The 56dp circular frame keeps the marker the same size whether the image or the placeholder
    // is shown. The placeholder is centered and clipped to the circle.
    Box(
        modifier =
            Modifier
                .size(56.dp)
                .clip(CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // A null URL skips MainImage entirely. A non-null URL still hands the placeholder to
        // MainImage.
        if (imageUrl != null) {
            MainImage(
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .size(48.dp)
                        .testTag(StringDecoder.decode("GGkT")),
                scale = ContentScale.Crop,
                url = imageUrl,
                contentDescription = stringResource(R.string.a11y_store_image_content_desc),
                placeholder = placeholder,
            )
        } else {
            placeholder()
        }
    }
}

// Downward-pointing triangle used as the picker's bottom arrow.
@Composable
private fun triangleShape(): GenericShape =
    GenericShape { size, _ ->
        moveTo(0f, 0f)
        lineTo(size.width, 0f)
        // For the 20dp by 10dp arrow the points are (0,0), (20,0) and (10,10) in dp, giving a base
        // along the top edge and the tip at bottom center.
        lineTo(size.width / 2f, size.height)
        close()
    }
