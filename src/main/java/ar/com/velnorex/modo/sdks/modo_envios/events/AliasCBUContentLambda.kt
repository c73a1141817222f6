/*
 * Draws the alias/CBU entry screen: a top bar, an input field wired to the view model, and a
 * primary button pinned to the bottom. On each recomposition the field reads helperText and
 * hasStartedTyping from the view model, and the button reads its loading and enabled flags from
 * uiState. Typing, clipboard pasting and submitting are handled by objects built from the view
 * model and analytics, so the screen keeps no mutable state of its own.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.simpleinput.SimpleInput
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics

import app.strings.StringDecoder

/**
 * The constructor captures every value the screen needs, so the composable body can be called
 * through invoke with no arguments.
 */
class AliasCBUContentLambda(
    val onNavigateBack: () -> Unit,
    val themeProvider: ThemeProvider,
    val buttonLabel: String,
    val uiState: State<AliasCBUState>,
    val fieldLabel: String,
    val viewModel: AliasCBUViewModel,
    val showHelper: Boolean,
    val analytics: AliasCBUAnalytics,
    val submitData: String,
) {
    @Composable
    operator fun invoke() {
        // Pads the top by the status bar inset and the bottom by the navigation bar inset, so the
        // content sits between the system bars.
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                onNavigationClick = onNavigateBack,
                content = {
                    AliasCbuTitle(themeProvider)
                },
            )
            Spacer(Modifier.height(themeProvider.spacing.medium))
            // Wraps the input so that screen readers get one description joining the field label
            // with any helper text.
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        val helper = viewModel.helperText.value
                        // Reads helperText when semantics are computed. With a label of "Alias"
                        // and a helper of "Not found", the description becomes "Alias, Not found".
                        // A null or empty helper leaves just the label.
                        contentDescription = if (helper.isNullOrEmpty()) fieldLabel else "$fieldLabel, $helper"
                    }
                    .testTag(tag = StringDecoder.decode("GM2C")),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val inputPlaceholder = stringResource(R.string.default_inputAccount_placeholder)
                val inputLabel = stringResource(R.string.default_inputAccount_label)
                // isError and isStatusValid below need opposite values of showHelper, so at most
                // one of them can be true. For example, with showHelper true, typing started and
                // no helper text, the field shows an error and is not marked valid.
                val hasHelperText = !viewModel.helperText.value.isNullOrEmpty()
                // Each recomposition builds a fresh AliasCbuInputChange from the same view model
                // and analytics. The clipboard button gets the same showHelper flag that drives
                // the error state.
                SimpleInput(
                    value = viewModel.aliasCBUValue,
                    onChange = AliasCbuInputChange(viewModel, analytics),
                    placeholder = inputPlaceholder,
                    label = inputLabel,
                    helperText = viewModel.helperText.value,
                    isError = showHelper && viewModel.hasStartedTyping.value && !hasHelperText,
                    isStatusValid = viewModel.hasStartedTyping.value && !showHelper && hasHelperText,
                    rightContent = {
                        AliasCbuClipboardButton(
                            viewModel = viewModel,
                            themeProvider = themeProvider,
                            showHelper = showHelper,
                            analytics = analytics,
                        )
                    },
                    debounceEnabled = true,
                    debounceMillis = 500,
                    keyboardType = KeyboardType.Text,
                    maxLength = 22,
                )
            }
            // Takes all the leftover vertical space, which pushes the button below to the bottom
            // of the screen.
            Spacer(Modifier.weight(1f))
            // imePadding lifts the button above the on-screen keyboard. The semantics properties
            // object is remembered per buttonLabel, so it is rebuilt only when the label changes.
            MainButton(
                modifier = Modifier
                    .imePadding()
                    .semantics(
                        mergeDescendants = false,
                        properties = remember(buttonLabel) { ButtonSemantics(buttonLabel) },
                    ),
                onClick = ValidateAliasCbuInput(viewModel, analytics, submitData),
                text = buttonLabel,
                isLoading = uiState.value.isLoading,
                isEnabled = uiState.value.isButtonDisabled,
                type = ButtonType.PRIMARY,
            )
        }
    }
}
