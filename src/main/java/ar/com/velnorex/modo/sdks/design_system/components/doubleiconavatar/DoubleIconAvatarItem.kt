/*
 * Renders one circle of the double avatar and chooses between a local icon and a remote image by
 * whether title is null. A null title shows the icon named by subtitle, tinted with
 * firstColorValue on a secondColorValue circle. A non-null title is passed as the image url. While
 * that image is pending or missing, FallbackContent draws the subtitle icon with the two colors
 * swapped.
 */
package ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

@Composable
fun DoubleIconAvatarItem(
    title: String?,
    subtitle: String?,
    firstColorValue: Color,
    secondColorValue: Color,
    provider: ThemeProvider = get(),
    props: DoubleIconAvatarProps,
) {
    // When subtitle is null, a decoded built-in name is used, so the icon lookup always receives a
    // non-null name.
    val icon = getIconByName(subtitle ?: StringDecoder.decode("GGOm"))
    // Both sizes come from the same 0.8 ratio, so for a 100px container either branch yields 80px
    // here.
    val iconSize = if (title === null) props.fallbackIconSize else props.iconSize
    val iconSizeInDp = convertPxToDp(iconSize.toFloat())

    val iconResource = if (title === null) icon else null
    val fallbackColor = if (title === null) firstColorValue else null

    MainImage(
        modifier =
            Modifier
                .size(iconSizeInDp)
                .then(
                    if (title === null) {
                        // Padding comes before clip and background, so the colored circle is inset
                        // by xxSmall inside the icon box.
                        Modifier.padding(provider.spacing.xxSmall).clip(CircleShape).background(secondColorValue)
                    } else {
                        Modifier.clip(CircleShape).padding(2.dp)
                    },
                ),
        url = title,
        placeholderRes = iconResource,
        placeholder = {
            // Background and tint are swapped for the fallback icon
            FallbackContent(
                title = subtitle,
                props = props,
                firstColorValue = secondColorValue,
                secondColorValue = firstColorValue,
            )
        },
        tint = fallbackColor,
    )
}

@Composable
internal fun FallbackContent(
    title: String?,
    props: DoubleIconAvatarProps,
    firstColorValue: Color,
    secondColorValue: Color,
) {
    // With no icon name nothing is drawn, which leaves the placeholder empty.
    if (title !== null) {
        val icon = getIconByName(title)
        // toInt truncates the Double size, so 80.7 becomes 80.
        MainImage(
            modifier = Modifier.clip(CircleShape).background(firstColorValue, shape = CircleShape),
            placeholderRes = icon,
            width = props.fallbackIconSize.toInt(),
            height = props.fallbackIconSize.toInt(),
            tint = secondColorValue,
        )
    }
}
