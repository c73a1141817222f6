/*
 * Lays out the installment selector screen as one full-height column: a top app bar with the
 * title, a payment method info card, the installment list filling the leftover height, and the
 * continue button. Data flows in from state and method to the card and the list. Selection and
 * continue actions go back out through onSelect as InstallmentsSelectorActions values, while the
 * bar's navigation click calls onBack.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod

class InstallmentsSelectorColumnComposable(
    val onBack: () -> Unit,
    val changedFlags: Int,
    val provider: ThemeProvider,
    val method: PaymentMethod,
    val state: InstallmentsSelectorUiState,
    val isEnabled: Boolean,
    val onSelect: (InstallmentsSelectorActions) -> Unit
) : Function2<Composer, Int, Unit> {

    /**
     * Neither changed nor changedFlags is read here; every call rebuilds the column from the
     * stored fields.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopAppBar(
                onNavigationClick = onBack,
                content = TitleComposable(provider = provider)
            )
            Spacer(Modifier.height(provider.spacing.regular))
            // Title, description and accessibility text are all derived from method. The
            // accessibility text, not the visible description, becomes the card's spoken label.
            val title = getPaymentMethodTitle(method)
            val desc = getPaymentMethodDescription(method)
            val accessibility = getPaymentMethodDescriptionAccessibility(method)
            val data = InstallmentsHeader(
                iconResId = getPaymentMethodImage(method),
                title = title,
                description = desc
            )
            // Keyed on title and accessibility, so a new semantics object is made only when one of
            // those strings changes, keeping the modifier stable across recompositions.
            val descriptionAccessibility = remember(title, accessibility) {
                ContentDescriptionSemantics(title, accessibility)
            }
            // clearAndSetSemantics hides the card's inner nodes from accessibility and exposes
            // only the combined label at traversal index 2.
            PaymentMethodInfoCard(
                data = data,
                modifier = Modifier.clearAndSetSemantics(descriptionAccessibility),
                provider = provider,
            )
            Spacer(Modifier.height(provider.spacing.medium))
            // weight(1F) gives the list the height left after the bar, card, spacers and button
            // are measured, so the button stays below it within the column.
            val field = Modifier
                .weight(1F)
                .semantics(
                    mergeDescendants = false,
                    properties = InstallmentsListSemantics
                )
            // Sends the same action as the main button's ContinueButtonClick; the list receives
            // its own instance as onContinueClick.
            val clickHandler = ContinueClickHandler(
                onSelect = onSelect,
                method = method
            )
            // Options and the selected index are both read from state.data on each run.
            InstallmentsList(
                options = state.data.installmentOptions,
                selectedIndex = state.data.selectedInstallmentIndex,
                isEnabled = isEnabled,
                onSelect = onSelect,
                provider = provider,
                modifier = field,
                onContinueClick = clickHandler
            )
            Spacer(modifier = Modifier.height(provider.spacing.medium))
            // The button's own semantics are cleared and replaced by ButtonSemantics, so screen
            // readers hear that description at traversal index 4 rather than the visible text.
            MainButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = 0.dp,
                        top = 2.dp,
                        end = 0.dp,
                        bottom = provider.spacing.xxSmall
                    )
                    .clearAndSetSemantics(ButtonSemantics),
                text = stringResource(R.string.continuar),
                onClick = ContinueButtonClick(
                    onSelect = onSelect,
                    method = method
                ),
                isLoading = state.isButtonLoading,
                isEnabled = !state.isButtonEnabled,
                type = ButtonType.PRIMARY,
                variants = MainButtonVariants.LIGHT
            )
        }
    }
}
