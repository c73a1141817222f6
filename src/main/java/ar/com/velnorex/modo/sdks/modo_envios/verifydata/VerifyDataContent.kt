/*
 * Lays out the verify-data screen as a full-height column with a top bar for back navigation, a
 * save-contact toggle, the MainContent summary of aliasCBU, and a continue button pinned to the
 * bottom. The toggle's value lives in saveContactState, which the caller owns. Each tap flips that
 * value and reports it to the view model, and the continue button later reads the same value for
 * analytics. The button's loading and enabled states come from screenState and saveContactEnabled.
 */
package ar.com.velnorex.modo.sdks.modo_envios.verifydata

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection.RadioButtonSection
import ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection.RadioButtonSectionVariant
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.MainContent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.analytics.VerifyDataAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.trackAmplitudeEvents

private class VerifyDataContent(
    private val onBack: () -> Unit,
    private val themeProvider: ThemeProvider,
    private val saveContactState: MutableState<Boolean>,
    private val aliasCBU: ValidatedAliasCBU,
    private val screenState: State<VerifyDataState>,
    private val saveContactEnabled: Boolean,
    private val viewModel: VerifyDataViewModel,
    private val analytics: VerifyDataAnalytics,
    private val aliasCBUState: State<AliasCBUState>
) {
    @Composable
    fun Content() {
        // The order of the inset modifiers matters. Status-bar padding sits outside fillMaxSize.
        // imePadding consumes the keyboard insets first, so navigationBarsPadding adds only what
        // the keyboard area does not already cover, and the bottom is not padded twice while
        // typing.
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .fillMaxSize()
                .imePadding()
                .navigationBarsPadding()
        ) {
            TopAppBar(
                onNavigationClick = onBack,
                content = {
                    Text(
                        text = stringResource(id = R.string.verify_data_screen_title),
                        color = themeProvider.colors.textLight,
                        style = themeProvider.typography.h4Bold
                    )
                }
            )

            Spacer(modifier = Modifier.height(themeProvider.spacing.regular))

            // selected reads saveContactState, so the toggle recomposes whenever that state
            // changes. The click flips the state before calling handleSaveContact, so the view
            // model receives the new value: starting from false, a tap stores true and calls
            // handleSaveContact(true).
            RadioButtonSection(
                title = stringResource(id = R.string.verify_data_screen_radioButtonSection),
                selected = saveContactState.value,
                variant = RadioButtonSectionVariant.SIMPLE,
                onClick = {
                    saveContactState.value = !saveContactState.value
                    viewModel.handleSaveContact(saveContactState.value)
                }
            )

            Spacer(modifier = Modifier.height(themeProvider.spacing.small))

            MainContent(aliasCBU = aliasCBU, themeProvider = themeProvider)

            // Inside a Column, a weight of 1 makes this spacer take all the height left over by
            // the other children, which pushes MainButton to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))

            MainButton(
                text = stringResource(id = R.string.cta_continue),
                onClick = {
                    if (! saveContactEnabled) {
                        // Analytics is sent first, using the toggle value at the moment of the
                        // tap, and only then does the view model continue.
                        analytics.trackAmplitudeEvents(saveContactState.value)
                        // The !! requires aliasCBUState to hold a non-null aliasCBU at this point;
                        // a null value throws a NullPointerException.
                        viewModel.handleContinue(aliasCBUState.value.aliasCBU!!)
                    }
                },
                isLoading = screenState.value.isLoading,
                isEnabled = saveContactEnabled,
                type = ButtonType.PRIMARY
            )
        }
    }
}
