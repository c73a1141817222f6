/*
 * Renders a payment that uses two accounts: an optional header, one icon-and-label row per
 * account, then a column of caption texts indented past the icon column. Each composable takes a
 * ThemeProvider for spacing, colors, typography and icon size, and falls back to the Koin-injected
 * one. OperationDetailIcon and FakeSpacer emit sibling nodes with no wrapper of their own, so the
 * Row that calls them decides how they are laid out side by side.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.DoubleMethod
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.DoubleMethodAccount

import org.koin.androidx.compose.get

@Composable
fun DoubleMethodComponent(
    method: DoubleMethod,
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get(),
) {
    // The caller's modifier is chained after the padding and the intrinsic height, so any padding
    // or size it adds applies inside the component's own top and bottom spacing.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(
                top = provider.spacing.small,
                bottom = provider.spacing.regular,
            )
            .height(IntrinsicSize.Max)
            .then(modifier),
    ) {
        // A null headerTitle emits no Text, so the first account row starts right under the top
        // padding.
        method.headerTitle?.let {
            Text(
                modifier = Modifier.padding(bottom = provider.spacing.xxSmall),
                text = it,
            )
        }
        DoubleMethodRow(account = method.firstAccount, provider = provider)
        DoubleMethodRow(account = method.secondAccount, provider = provider)

        Spacer(modifier = Modifier.height(provider.spacing.xxxSmall))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Indents the caption column by the width of an invisible icon plus spacers, so the
            // texts start to the right of the icon column.
            FakeSpacer(method, provider)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // map is used only to emit one Text per entry. Null entries are skipped without
                // leaving a gap, and an empty list leaves the column empty.
                method.texts.map {
                    it?.let {
                        Text(
                            text = it,
                            color = provider.colors.textGray,
                            style = provider.typography.captionRegular,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun DoubleMethodRow(
    account: DoubleMethodAccount,
    provider: ThemeProvider = get(),
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon and the label sit side by side because OperationDetailIcon emits its image and
        // trailing spacer straight into this Row.
        OperationDetailIcon(account.imageURL, provider)
        Text(
            text = account.text,
            style = provider.typography.captionMedium,
        )
    }
}

// Invisible copy of the account icon that reserves its width so the texts line up with the rows above.
@Composable
fun FakeSpacer(
    method: DoubleMethod,
    provider: ThemeProvider = get(),
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.alpha(0f),
    ) {
        OperationDetailIcon(method.firstAccount.imageURL)
    }
    // With the spacer inside OperationDetailIcon, the indent comes to the icon size + 10dp + 2 ×
    // xSmall.
    Spacer(
        modifier = Modifier.size(provider.spacing.xSmall),
    )
}

@Composable
fun OperationDetailIcon(
    url: String?,
    provider: ThemeProvider = get(),
) {
    // The 5dp padding on each side makes the icon occupy xmedium + 10dp per side, so a 24dp icon
    // takes 34dp.
    MainImage(
        modifier = Modifier
            .padding(5.dp)
            .size(provider.iconDimension.xmedium),
        url = url,
        contentDescription = stringResource(R.string.avatar_image),
    )

    Spacer(
        modifier = Modifier.size(provider.spacing.xSmall),
    )
}
