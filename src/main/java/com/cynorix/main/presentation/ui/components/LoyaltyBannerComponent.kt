/*
 * Draws a 36dp colored strip with an image pinned to its start edge and centered text on top.
 * LoyaltyBanner parses the hex color strings and builds one text style from the given font
 * resource. It then shows either the action text alone or the three-piece text from
 * TextOnLoyaltyBanner inside a centered Row. PreviewLoyaltyBanner supplies sample values for the
 * IDE preview.
 */
package com.cynorix.main.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import com.cynorix.main.R
import app.strings.StringDecoder
import java.util.Locale

@Composable
fun LoyaltyBanner(
    title: String,
    subtitle: String,
    primaryText: String,
    imageUrl: String,
    fontResource: Int,
    textColor: String,
    backgroundColorString: String,
    secondaryText: String,
    actionText: String? = null,
) {

    val customFontFamily = FontFamily(
        Font(fontResource)
    )

    // textColor and backgroundColorString must be color strings that toColorInt can parse, such as
    // "#RRGGBB"; anything else throws during composition.
    val textStyle = TextStyle(
        color = Color(
            textColor.toColorInt()
        ),
        fontSize = 12.sp,
        fontFamily = customFontFamily,
        textAlign = TextAlign.Center
    )

    // Box overlaps its children: the image and the text row share the same space. The row fills
    // the full width, so the text stays centered however wide the image is.
    Box(
        modifier = Modifier
            .height(36.dp)
            .background(Color(backgroundColorString.toColorInt()))
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            ,
        contentAlignment = Alignment.TopStart
    ) {


        AsyncImage(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterStart),
            url = imageUrl,
            contentScale = ContentScale.FillHeight)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // A null or empty actionText falls back to the composed text. Any non-empty actionText
            // replaces it entirely.
            if (!actionText.isNullOrEmpty())
                BasicText(
                    text = actionText,
                    style = textStyle
                )
            else
                TextOnLoyaltyBanner(
                    title,
                    subtitle,
                    primaryText,
                    secondaryText,
                    textStyle
                )
        }
    }

}
/**
 * The parameters map by position to title, subtitle, primaryText and secondaryText. fourthText is
 * only parsed as the middle piece's color and is never shown.
 */
@Composable
private fun TextOnLoyaltyBanner(
    firstText: String,
    secondText: String,
    thirdText: String,
    fourthText: String,
    style: TextStyle
) {

    // Lowercasing with Locale.ROOT keeps the result independent of the device language. The
    // trailing space separates this piece from the next.
    BasicText(
        text = "${StringDecoder.decode("G0oI")}${
            firstText.lowercase(Locale.ROOT)
        } "
        ,
        style = style
    )

    // Only the color, weight and family are copied from style, so this piece does not get the
    // 12.sp size or centered alignment.
    BasicText(
        text = secondText,
        style = TextStyle(
            color = Color(fourthText.toColorInt()),
            fontWeight = style.fontWeight,
            fontFamily = style.fontFamily,
        )
    )

    BasicText(
        text = "${StringDecoder.decode("G0ov")}$thirdText",
        style = style
    )

}

@Preview
@Composable
fun PreviewLoyaltyBanner() {
    // The arguments are positional in LoyaltyBanner's order. The null actionText makes the preview
    // render the three-piece text.
    LoyaltyBanner(
        "suma",
        StringDecoder.decode("G0oY"),
        StringDecoder.decode("G0oz"),
        StringDecoder.decode("G0oC"),
        R.font.quicksand_bold,
        StringDecoder.decode("G0oR"),
        StringDecoder.decode("G0o0"),
        StringDecoder.decode("G0os"),
        null
    )
}
