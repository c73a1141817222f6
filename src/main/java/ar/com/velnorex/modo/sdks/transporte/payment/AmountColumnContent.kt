/*
 * Lays out a centered column that shows the given amount string at the largest amount size, with a
 * caption from the title_payment_method string resource under it. The theme's extra-large spacing
 * pads the column above and below. All spacing, colors and typography come from the passed
 * ThemeProvider, so the block follows whichever theme the caller supplies.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ar.com.velnorex.modo.sdks.design_system.components.amount.Amount
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R

@Composable
private fun AmountColumnContent(
    themeProvider: ThemeProvider,
    amount: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(themeProvider.spacing.xLarge))

        Amount(
            provider = themeProvider,
            amount = amount,
            size = AmountSize.XLARGE,
        )

        Text(
            text = stringResource(R.string.title_payment_method),
            color = themeProvider.colors.textLight,
            style = themeProvider.typography.captionMedium,
            textAlign = TextAlign.Center,
        )

        // This trailing spacer matches the leading one, so the amount and caption have equal space
        // above and below.
        Spacer(modifier = Modifier.height(themeProvider.spacing.xLarge))
    }
}
