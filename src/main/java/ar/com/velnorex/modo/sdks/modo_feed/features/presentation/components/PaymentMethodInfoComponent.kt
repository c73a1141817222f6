/*
 * Renders a payment method as a Compose layout: an optional header line sits above a row with an
 * image on the left and a text column on the right. The text column stacks caption-medium texts
 * with an optional trailing icon beside them, then caption-regular texts below. Spacing, sizes,
 * typography and fallback colors come from a ThemeProvider that Koin supplies by default, and
 * callers can pass their own instead.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getColorByName
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.PaymentMethodInfo
import org.koin.androidx.compose.get

/**
 * The default provider is resolved through Koin's get() during composition, so a ThemeProvider
 * must be registered unless one is passed in.
 */
@Composable
fun PaymentMethodInfoComponent(
    info: PaymentMethodInfo,
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get()
) {

    // The caller's modifier is chained after the built-in padding, so the padding ends up
    // outermost. For example, a background passed in by the caller covers the content but not the
    // small top and regular bottom gaps.
    Column(
        modifier =
            Modifier.padding(top = provider.spacing.small, bottom = provider.spacing.regular)
                .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When headerTitle is null, its bottom padding and the spacer below are both skipped, so
        // the image row starts right after the top padding.
        info.headerTitle?.let { headerTitle ->
            Text(
                text = headerTitle,
                modifier = Modifier.padding(bottom = provider.spacing.xxSmall),
            )
            Spacer(modifier = Modifier.height(provider.spacing.xxxSmall))
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The image is sized to provider.iconDimension.xmedium, and its accessibility label
            // comes from a string resource rather than from info.
            MainImage(
                modifier = Modifier.size(provider.iconDimension.xmedium),
                url = info.imageURL,
                contentDescription = stringResource(R.string.avatar_image)
            )

            Spacer(modifier = Modifier.width(provider.spacing.xSmall))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(provider.spacing.xxxSmall),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // If getColorByName returns null for a text's color name, textLight is
                        // used instead. An empty boldTexts list leaves this column with no
                        // children.
                        info.boldTexts.forEach {
                            Text(
                                text = it.text,
                                color = getColorByName(it.textColor) ?: provider.colors.textLight,
                                style = provider.typography.captionMedium
                            )
                        }
                    }
                    // The value is handed to Icon as iconName, and its size comes from
                    // ThemeBaseStyles directly rather than from provider.
                    info.trailingImageUrl?.let { trailingImageUrl ->
                        Box(
                            modifier = Modifier.padding(start = provider.spacing.xxSmall),
                            contentAlignment = Alignment.TopStart,
                        ){
                            Icon(
                                iconName = trailingImageUrl,
                                width = ThemeBaseStyles.IconDimension.small,
                                height = ThemeBaseStyles.IconDimension.small,
                            )
                        }
                    }

                }
                // This gap is always added, even when both text lists are empty.
                Spacer(modifier = Modifier.height(provider.spacing.xSmall))

                Column(
                    verticalArrangement = Arrangement.spacedBy(provider.spacing.xxxSmall),
                    horizontalAlignment = Alignment.Start,
                ){
                    // These texts use the same fallback color rule as the bold texts, but with the
                    // captionRegular style.
                    info.regularTexts.forEach {
                        Text(
                            text = it.text,
                            color = getColorByName(it.textColor) ?: provider.colors.textLight,
                            style = provider.typography.captionRegular
                        )
                    }
                }

            }
        }
    }
}
