/*
 * Draws one row for a payment method: a circular 36 dp image with a bank icon as its placeholder,
 * then a text label. Sizes, colors and type styles come from a ThemeProvider that Koin resolves by
 * default.
 */
package com.cynorix.main.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The textColor default reads themeProvider, so passing a different theme also changes the default
 * label color. Both image sources may be null; only text is required.
 */
@Composable
fun PaymentMethodInfo(
    @DrawableRes placeholderRes: Int? = null,
    imageUrl: String? = null,
    text: String,
    themeProvider: ThemeProvider = get(),
    textColor: Color = themeProvider.colors.textLight
) {
    // The row's height comes from the theme's medium icon size, and its children are centered
    // vertically within it.
    Row(
        modifier = Modifier.height(themeProvider.iconDimension.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box only adds a 4 dp gap between the image and the label.
        Box(modifier = Modifier.padding(end = 4.dp)) {
            // The content description is a decoded prefix followed by text, so screen readers also
            // hear the label.
            MainImage(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                url = imageUrl,
                placeholderRes = placeholderRes,
                contentDescription = "${StringDecoder.decode("G0oo")}$text",
                placeholder = {
                    Icon(
                        iconResId = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_bank,
                        contentDescription = "\u00cdcono de banco",
                        width = themeProvider.iconDimension.small,
                        tint = themeProvider.colors.default,
                        background = themeProvider.colors.white
                    )
                }
            )
        }
        // The label uses the callOutMedium style and the textColor chosen above.
        Text(
            text = text,
            color = textColor,
            style = themeProvider.typography.callOutMedium,
        )
    }
}
