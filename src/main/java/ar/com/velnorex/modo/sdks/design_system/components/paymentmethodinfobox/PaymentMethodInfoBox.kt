/*
 * Renders a payment-method summary: a title line above a fixed-height bordered row holding a small
 * circular logo, a subtitle and an optional detail line. PaymentMethodInfoBox resolves the
 * variant's colors once through getPaymentMethodInfoBoxStyles and passes the detail and stroke
 * colors down to PaymentMethodDetail, which lays out the row. Spacing, radius and typography all
 * come from the same ThemeProvider, which defaults to the instance that Koin's get() resolves.
 */
package ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.paymentmethods.BankLogoContent
import ar.com.velnorex.modo.sdks.design_system.paymentmethods.SubtitleSemantics
import ar.com.velnorex.modo.sdks.design_system.paymentmethods.TitleSemantics
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The label argument becomes the logo image url inside the row, subtitle is the first row line,
 * and description shows only when it is non-null.
 */
@Composable
fun PaymentMethodInfoBox(
    title: String,
    subtitle: String,
    description: String? = null,
    label: String,
    variants: PaymentMethodInfoVariants = PaymentMethodInfoVariants.LIGHT,
    themeProvider: ThemeProvider = get(),
) {
    // Computed once per call: titleColor styles the header, detailColor styles both row texts, and
    // strokeColor becomes the row border.
    val contentColors = getPaymentMethodInfoBoxStyles(
        variant = variants,
        themeProvider = themeProvider
    )

    Column(horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            modifier = Modifier
                .semantics {
                    // Lets tests find the title node by tag.
                    testTag = TitleSemantics
                },
            color = contentColors.titleColor,
            style = themeProvider.typography.callOutRegular
        )

        Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))

        PaymentMethodDetail(
            title = label,
            subtitle = subtitle,
            detail = description,
            variant = variants,
            textColor = contentColors.detailColor,
            backgroundColor = contentColors.strokeColor,
            themeProvider = themeProvider
        )
    }
}

/**
 * The opt-in is needed for the experimental invisibleToUser call. The row is fixed at 60.dp high,
 * so the subtitle and detail must fit that height. backgroundColor, despite its name, is only used
 * as the 2.dp border color.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PaymentMethodDetail(
    title: String,
    subtitle: String,
    detail: String?,
    variant: PaymentMethodInfoVariants,
    textColor: Color,
    backgroundColor: Color,
    themeProvider: ThemeProvider
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .border(
                width = 2.dp,
                color = backgroundColor,
                shape = RoundedCornerShape(themeProvider.radius.large)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .semantics {
                    // Keeps the logo container out of the accessibility tree, so screen readers
                    // skip it and reach the texts.
                    invisibleToUser()
                }
                .padding(
                    start = themeProvider.spacing.medium,
                    end = themeProvider.spacing.xxxSmall
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The title parameter, which holds the caller's label, is loaded as the url, and
            // BankLogoContent is shown as the placeholder. The description is a decoded prefix
            // followed by the subtitle.
            MainImage(
                url = title,
                contentDescription = StringDecoder.decode("GTTG") + subtitle,
                placeholder = {
                    BankLogoContent(
                        themeProvider = themeProvider
                    )
                },
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
            )
        }

        Spacer(modifier = Modifier.width(themeProvider.spacing.xxxSmall))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .semantics {
                        testTag = SubtitleSemantics
                    },
                color = textColor,
                style = themeProvider.typography.captionMedium
            )
            // With a null detail the column holds only the subtitle, centered vertically in the
            // row.
            if (detail != null) {
                Text(
                    text = detail,
                    color = textColor,
                    style = themeProvider.typography.captionRegular
                )
            }
        }
    }
}
