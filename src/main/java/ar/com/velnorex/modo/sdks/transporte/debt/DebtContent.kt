/*
 * Renders a centered debt summary: the debt's icon, a title chosen by the caller, the account's
 * payment detail, and then a fixed description. Equal xxSmall spacers separate each part. Colors,
 * sizes and typography all come from the ThemeProvider, so the composable holds no state and
 * recomposes only from its four parameters.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethoddetail.PaymentMethodDetail
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel

@Composable
internal fun DebtContent(
    debt: DebtModel,
    theme: ThemeProvider,
    title: String,
    account: AccountModel,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The description is resolved from resources so the image has an accessibility label that
        // does not depend on the debt.
        val description = stringResource(id = R.string.icon_debt_content_description)
        // The icon is loaded from the debt's URL and is always enabled, with a gray40 tint and the
        // theme's largest icon size.
        MainImage(
            modifier = Modifier.size(theme.iconDimension.xxxLarge),
            url = debt.iconUrl,
            contentDescription = description,
            enabled = true,
            tint = theme.colors.gray40,
        )
        Spacer(Modifier.height(theme.spacing.xxSmall))
        Text(
            text = title,
            color = theme.colors.textLight,
            textAlign = TextAlign.Center,
            style = theme.typography.h4Bold,
        )
        Spacer(Modifier.height(theme.spacing.xxSmall))
        // Shows the account's bank icon URL and formatted account name, styled through the same
        // theme provider.
        PaymentMethodDetail(
            title = account.bankIconUrl,
            text = account.formattedAccountName,
            provider = theme,
        )
        Spacer(Modifier.height(theme.spacing.xxSmall))
        // This text is a fixed resource string and does not change with the debt or the account
        // shown above.
        Text(
            text = stringResource(id = R.string.description_debt_screen),
            color = theme.colors.textLight,
            textAlign = TextAlign.Center,
            style = theme.typography.bodyRegular,
        )
    }
}
