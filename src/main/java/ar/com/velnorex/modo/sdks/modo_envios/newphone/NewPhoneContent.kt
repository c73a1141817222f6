/*
 * Lays out the new-phone screen as a column below the status bar. From top to bottom it holds a
 * top bar with the title and back action, the phone input, a flexible gap, the continue button and
 * an on-screen numeric keyboard. The input field and the keyboard are given the same phoneNumber
 * state from the view model. Text changes go through PhoneInputChangeHandler and the button runs
 * ValidatePhoneAction. Accessibility semantics come from PhoneContentDescription and
 * ButtonSemantics.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import ar.com.velnorex.modo.sdks.design_system.components.inputphone.InputPhone
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.Keyboard
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.KeyboardLayout
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel

/**
 * The loading flag comes from the observed screen state, while the phone value and its validity
 * are read straight from the view model. The caller supplies the button label and both description
 * strings.
 */
@Composable
internal fun NewPhoneContent(
    onBack: () -> Unit,
    themeProvider: ThemeProvider,
    viewModel: NewPhoneViewModel,
    continueLabel: String,
    state: State<NewPhoneState>,
    emptyPhoneDescription: String,
    filledPhoneDescription: String,
) {
    // Padding by the status bar insets keeps the top bar from drawing under the system bar.
    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            onNavigationClick = onBack,
            content = {
                NewPhoneLabel(
                    themeProvider = themeProvider,
                )
            },
        )

        Spacer(
            modifier = Modifier.height(themeProvider.spacing.medium),
        )

        // The content description is recomputed from the current phone text each time the
        // semantics block runs, so it switches between the empty and filled texts.
        InputPhone(
            modifier = Modifier.semantics(
                properties = PhoneContentDescription(viewModel, emptyPhoneDescription, filledPhoneDescription),
            ),
            textFieldValue = viewModel.phoneNumber,
            validState = viewModel.isValid,
            isCountrySelectorVisible = true,
            enabled = true,
            onValueChange = PhoneInputChangeHandler(viewModel),
        )

        // Weight 1f takes all leftover vertical space, which pushes the button and keyboard to the
        // bottom of the column.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        // The same continueLabel serves as the visible text and, through ButtonSemantics, as the
        // spoken description.
        MainButton(
            modifier = Modifier.semantics(properties = ButtonSemantics(continueLabel)),
            text = continueLabel,
            isLoading = state.value.isLoading,
            isEnabled = !viewModel.isValid.value,
            type = ButtonType.PRIMARY,
            onClick = ValidatePhoneAction(viewModel),
        )

        Spacer(
            modifier = Modifier.height(themeProvider.spacing.medium),
        )

        // The keyboard gets the same phoneNumber state as the input field, using the simple
        // layout.
        Keyboard(
            valueState = viewModel.phoneNumber,
            layout = KeyboardLayout.SIMPLE,
        )
    }
}
