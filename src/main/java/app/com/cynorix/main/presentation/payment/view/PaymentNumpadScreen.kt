/*
 * Builds the payment amount-entry screen: a header, the merchant's avatar and username, the typed
 * amount with a fading tooltip, and a continue button above an amount keyboard. Keypresses flow up
 * through ActionSection into local state in PaymentNumpadScreen, which checks them against the
 * view model's minimum amount and sets the flag that enables the button. The currency symbol is
 * looked up from the payment's selected source account. A cancel event from the view model is
 * passed on to onCancel.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.amount.Amount
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIconProps
import ar.com.velnorex.modo.sdks.design_system.components.avatar.Avatar
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.Keyboard
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.KeyboardLayout
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.merchantactioninfo.MerchantActionInfo
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.Tooltip
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.R
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadEvent
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadViewModel
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun PaymentNumpadScreen(
    model: PaymentNumpadViewModel = koinViewModel(),
    provider: ThemeProvider = get(),
    amount: String? = null,
    payment: Payment,
    onBack: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Recomposes whenever the view model publishes a new UI state.
    val uiState by model.uiState.collectAsState()
    // Starts from null, so no event is handled until the view model emits one.
    HandleUiEvent(model.uiEvent.collectAsState(null).value, onCancel)

    ResponsiveContainer(
        horizontalPadding = provider.spacing.small,
        background = provider.colors.backgroundLight
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = provider.spacing.xSmall),
        ) {
            Header(provider, onBack)

            // Seeded once from amount; a later change to the amount parameter does not reset it,
            // because remember has no key.
            var amount1 by remember { mutableStateOf(amount.orEmpty()) }
            // Starts true, so the tooltip is hidden until a positive whole number is typed.
            var fieldIsEmpty by remember { mutableStateOf(true) }
            var currency by remember { mutableStateOf("") }

            // Runs again only when payment changes; if base or selectedSource is null, currency
            // keeps its previous value, initially empty.
            LaunchedEffect(payment) {
                val base = payment.base
                val sel = payment.selectedSource
                if (base != null && sel != null) {
                    // Takes the first account whose type equals the selected source; with no match
                    // the symbol becomes empty.
                    val source = base.accounts.firstOrNull { it.type == sel }
                    currency = source?.currency?.symbol.orEmpty()
                }
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                MerchantInfo(
                    provider,
                    payment.base?.merchant?.name.orEmpty(),
                    payment.base?.merchant?.switchUsername.orEmpty()
                )

                Column(
                    modifier = Modifier.weight(1f, false),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Runs on every recomposition of this column and normalizes the minimum to a
                    // plain integer string: "0100" becomes "100", while a blank value or one like
                    // "100.50" becomes null.
                    model.minAmount = uiState.minAmount
                        .takeIf { it.isNotBlank() }
                        ?.toIntOrNull()
                        ?.toString()
                    // The tooltip is shown when the field holds a positive number, not when it is
                    // empty.
                    AmountSection(amount = amount1, currency = currency, visible = !fieldIsEmpty)
                }

                // Text that is not a number, or is too large for an Int, counts as 0, so
                // fieldIsEmpty is true for it; "1500" gives 1500 and makes it false.
                ActionSection(
                    provider,
                    amount1,
                    uiState.isActionButtonLoading,
                    !model.amountHasValue,
                    onAmountChange = { newAmount ->
                        amount1 = newAmount
                        fieldIsEmpty = (newAmount.toIntOrNull() ?: 0) <= 0
                        model.minAmount?.let {
                            // Left unchanged while minAmount is null; toInt cannot throw here
                            // because && skips it when the text did not parse, so with minimum
                            // "100", typing "50" gives false and "150" gives true.
                            model.amountHasValue =
                                !fieldIsEmpty && newAmount.toInt() >= it.toInt()
                        }
                    },
                    onClick = { model.onConfirmAmount(amount1) }
                )
            }
        }
    }
}

/**
 * Shows the amount and, underneath, a minimum-amount tooltip whose opacity fades between 0 and 1
 * over 300 ms as visible changes.
 */
@Composable
private fun AmountSection(
    amount: String,
    currency: String,
    visible: Boolean
) {
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = StringDecoder.decode("Gs7jH")
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Screen readers hear only the raw amount text, replacing whatever description Amount
        // would set itself.
        Amount(
            amount = amount,
            size = AmountSize.XLARGE,
            currencySymbol = currency,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clearAndSetSemantics { contentDescription = amount }
        )

        // The tooltip box stays in the layout even at alpha 0, so the amount does not shift when
        // it appears; it is hidden from accessibility in both states.
        Box(
            Modifier
                .alpha(alpha)
                .semantics { hideFromAccessibility() }
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Tooltip(
                text = stringResource(R.string.minAmountAllowed),
                variant = TooltipVariants.ErrorLight
            )
        }
    }
}

/**
 * Continue button plus amount keyboard; the button is enabled exactly when isDisabled is false.
 */
@Composable
private fun ActionSection(
    provider: ThemeProvider,
    amount: String,
    isLoading: Boolean,
    isDisabled: Boolean,
    onAmountChange: (String) -> Unit,
    onClick: () -> Unit,
) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Padding keeps a small gap between the tooltip above and the button.
    MainButton(
        onClick = { onClick() },
        modifier = Modifier.padding(top = 2.dp),
        text = stringResource(R.string.continuar),
        isLoading = isLoading,
        isEnabled = !isDisabled,
        type = ButtonType.PRIMARY,
        variants = MainButtonVariants.LIGHT
    )
    Spacer(modifier = Modifier.height(provider.spacing.small))

    // Keyboard edits go straight to the caller; the current text is always read from amount
    Keyboard(
        valueState = object : MutableState<String> {
            // Because the getter reads the parameter, a keypress shows up only after the caller
            // stores the new text and this composable recomposes with it.
            override var value: String
                get() = amount
                set(value) = onAmountChange(value)
            override fun component1(): String = value
            // Supports destructuring as (value, setter); the setter routes through value's setter,
            // so it also ends in onAmountChange.
            override fun component2(): (String) -> Unit =
                { newValue -> this.value = newValue }
        },
        layout = KeyboardLayout.AMOUNT,
        enabled = isLoading
    )
}

/**
 * Top bar with a centered title; the navigation icon calls onBack.
 */
@Composable
private fun Header(provider: ThemeProvider, onBack: () -> Unit) = TopAppBar(
    onNavigationClick = { onBack() },
    content = {
        Text(
            text = stringResource(R.string.commons_header_title),
            style = provider.typography.bodyLarge(
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            ),
            color = provider.colors.textLight
        )
    }
)

/**
 * Merchant block; the full merchant name is passed to Avatar as its initials, and secondary, the
 * switch username, is shown as the subtitle.
 */
@Composable
private fun MerchantInfo(provider: ThemeProvider, merchantName: String, secondary: String) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Uses the design system's bag icon as the avatar image.
    Avatar(
        size = AvatarSize.SMALL,
        initials = merchantName,
        iconProps = AvatarIconProps(
            resId = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_bag,
            contentDescription = StringDecoder.decode("Gs7jF")
        )
    )
    Spacer(modifier = Modifier.height(provider.spacing.xSmall))
    MerchantActionInfo(
        title = stringResource(R.string.pagando_a),
        subtitle = secondary
    )
}

/**
 * Preview only: fixed sample values, a mock theme provider and no view model, with the tooltip
 * hidden.
 */
@DevicesPreview
@Composable
private fun PaymentNumpadPrev() {
    val provider = initMockThemeProviderForPreview()
    ResponsiveContainer(
        horizontalPadding = 16.dp
    ) {
        Column {
            Header(provider) {}
            MerchantInfo(provider, "Comercio", "@comercio")
            AmountSection(amount = "1000", currency = "$", visible = false)
            ActionSection(
                provider,
                "1000",
                isLoading = false,
                isDisabled = false,
                onAmountChange = {},
                onClick = {}
            )
        }
    }
}

/**
 * Maps view-model events to navigation callbacks; only OnCancel does anything, and every other
 * event, including null, is ignored.
 */
@Composable
private fun HandleUiEvent(event: PaymentNumpadEvent?, onNext: () -> Unit) {
    // Keyed on the event, so the effect reruns only when a different event value arrives; the same
    // value emitted again does not call onNext a second time.
    LaunchedEffect(event) {
        when (event) {
            is PaymentNumpadEvent.OnCancel -> {
                onNext.invoke()
            }

            else -> Unit
        }
    }
}
