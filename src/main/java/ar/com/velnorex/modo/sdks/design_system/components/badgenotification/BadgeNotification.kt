package ar.com.velnorex.modo.sdks.design_system.components.badgenotification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * This composable represents a badge.
 *
 * @param count It's a "info type" value that you'd like to show in the badge.
 * @param label It's a text format value that you'd like to show in the badge.
 * @param textColor The text color of the component.
 * @param bgColor The background color of the component.
 * @param themeProvider The [ThemeProvider] supplying colors, radius, typography and icon sizes.
 *
 * @throws IllegalArgumentException if you set the count and label value OR neither.
 *
 */
@Suppress("TooGenericExceptionThrown")
@Composable
public fun BadgeNotification(
    count: Int? = null,
    label: String? = null,
    textColor: Color? = null,
    bgColor: Color? = null,
    themeProvider: ThemeProvider = get(),
) {
    val service = themeProvider

    // Exactly one of label and count must be non-null; the comparison is true when both are null
    // or both are set, and either case throws.
    if ((label == null) == (count == null)) {
        throw java.lang.IllegalArgumentException(StringDecoder.decode("GtNG"))
    }
    val tColor = textColor ?: service.colors.textDark
    val bColor = bgColor ?: service.colors.systemSuccessDark

    // The 16dp minimum keeps a short label or a small icon inside a badge that is at least 16 by
    // 16.
    Box(
        modifier = Modifier
            .background(
                color = bColor,
                shape = RoundedCornerShape(service.radius.medium),
            )
            .defaultMinSize(minWidth = 16.dp, minHeight = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Because of the check above, only one of this branch and the count branch ever runs.
        label?.let {
            Text(
                modifier = Modifier
                    .padding(horizontal = 5.dp),
                text = it,
                color = tColor,
                style = service.typography.overLineSMedium,
            )
        }
        // Only this branch sets a content description; a label badge relies on its visible text.
        count?.let {
            Icon(
                iconResId = it,
                contentDescription = stringResource(id = R.string.a11y_badge_notification),
                width = service.iconDimension.xxxSmall, height = service.iconDimension.xxxSmall,
                tint = tColor,
            )
        }
    }
}
