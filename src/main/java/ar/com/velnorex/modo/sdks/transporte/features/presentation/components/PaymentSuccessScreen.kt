/*
 * Renders the confirmation screen shown after a transport debt payment succeeds, built from
 * design-system components styled by a ThemeProvider. PaymentSuccessScreen stacks four sections
 * from top to bottom: a success icon, the destination and paid amount, the paying account, and two
 * action buttons. Data flows one way: the DebtPaymentModel's amount string and payment detail are
 * handed down to the section composables. The two caller lambdas run only when their buttons are
 * clicked. Every section uses the SUCCESS variant of its component, so they share one visual
 * style.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountVariants
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountProps
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountRow
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountRowType
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox.PaymentMethodInfoBox
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox.PaymentMethodInfoVariants
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescription
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescriptionVariants
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R as TransporteR
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData

import org.koin.androidx.compose.get

/**
 * Composable function that displays the payment success screen.
 *
 * @param model The payment model object containing payment details.
 * @param provider The theme provider used for styling, resolved from Koin by default.
 * @param onPrimary Lambda function to be executed when the close button is clicked.
 * @param shareVoucher Lambda function to be executed when the invoice button is clicked.
 */
@Composable
fun PaymentSuccessScreen(
    model: DebtPaymentModel,
    provider: ThemeProvider = get(),
    onPrimary: () -> Unit,
    shareVoucher: () -> Unit
) {
    // The theme's success-page background color fills the responsive container behind all
    // sections.
    ResponsiveContainer(background = provider.colors.backgroundSuccessPage) {
        Column {
            // The order of these calls is the on-screen order. The same provider is passed to each
            // section that needs spacing, colors or typography, while PaymentMethod takes none.
            SuccessIcon(provider)
            TransferInfo(provider, model.amount)
            PaymentMethod(model.paymentDetail)
            // shareVoucher becomes Buttons' onSecondary, which drives the first (invoice) button.
            // onPrimary drives the second (close) button.
            Buttons(provider, onPrimary, shareVoucher)
        }
    }
}

/**
 * The preview draws only the icon and the buttons, using a mock theme and no-op callbacks, so it
 * needs no DebtPaymentModel and no Koin lookup.
 */
@DevicesPreview
@Composable
fun PaymentSuccessScreenPreview() {
    val provider = initMockThemeProviderForPreview()
    Surface {
        Column {
            SuccessIcon(provider)
            Buttons(provider = provider, onPrimary = {}, onSecondary = {})
        }
    }
}


@Composable
fun Buttons(
    provider: ThemeProvider,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    // The buttons are stacked and left-aligned, with a small bottom padding taken from the theme
    // spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = provider.spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This invoice button is the PRIMARY type with an invoice icon, and it calls onSecondary.
        MainButton(
            onClick = { onSecondary() },
            text = stringResource(TransporteR.string.invoice_button),
            type = ButtonType.PRIMARY,
            variants = MainButtonVariants.SUCCESS,
            iconRes = R.drawable.icon_simple_invoice
        )
        // The theme's xxSmall spacing sets the vertical gap between the two buttons.
        Spacer(modifier = Modifier.height(provider.spacing.xxSmall))
        // This close button is the TERTIARY type with no icon, and it calls onPrimary.
        MainButton(
            onClick = { onPrimary() },
            text = stringResource(TransporteR.string.close_sdk_text_button),
            type = ButtonType.TERTIARY,
            variants = MainButtonVariants.SUCCESS,
        )

    }
}

@Composable
fun SuccessIcon(provider: ThemeProvider) {
    // The Box centers the icon horizontally, and its medium top and large bottom padding separate
    // the icon from the content below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = provider.spacing.medium, bottom = provider.spacing.large),
        contentAlignment = Alignment.Center
    )
    {
        // The icon is drawn square at the theme's xxLarge icon size and tinted white. The content
        // description gives it an accessible label.
        Icon(
            iconResId = R.drawable.icon_success_default,
            width = provider.iconDimension.xxLarge,
            height = provider.iconDimension.xxLarge,
            tint = provider.colors.white,
            contentDescription = stringResource(TransporteR.string.success_icon_content_description)
        )
    }
}

@Composable
fun TransferInfo(
    provider: ThemeProvider,
    transferInfo: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The destination header uses fixed strings and a bus icon, so nothing from the payment
        // model appears here.
        RecipientDescription(
            provider = provider,
            variant = RecipientDescriptionVariants.SUCCESS,
            title = stringResource(TransporteR.string.title_success_payment_destination),
            description = stringResource(TransporteR.string.title_payment_destination_detail),
            icon = R.drawable.icon_simple_bus
        )

        // A small themed gap separates the destination header from the amount row.
        Spacer(modifier = Modifier.height(provider.spacing.small))

        // transferInfo is the model's amount string, passed unchanged into AmountProps with no
        // formatting done here. It is shown as a horizontal TOTAL row.
        AmountRow(
            themeProvider = provider,
            description = stringResource(TransporteR.string.paid_amount_description),
            amountProps = AmountProps(transferInfo),
            variant = AmountVariants.SUCCESS,
            isHorizontal = true,
            type = AmountRowType.TOTAL
        )

        // This caption spans the full width and is right-aligned, so it sits under the amount's
        // end edge.
        Text(
            text = stringResource(TransporteR.string.payment_description),
            modifier = Modifier.fillMaxWidth(),
            style = provider.typography.captionMedium,
            color = provider.colors.textDark,
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun PaymentMethod(data: PaymentDetailData) {
        // The subtitle shows the account name and the label receives bankIconUrl, both read
        // directly from PaymentDetailData.
        PaymentMethodInfoBox(
            title = stringResource(TransporteR.string.title_payment),
            subtitle = data.accountName,
            variants = PaymentMethodInfoVariants.SUCCESS,
            label = data.bankIconUrl
        )
}
