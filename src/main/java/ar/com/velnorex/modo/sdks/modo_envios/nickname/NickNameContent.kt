/*
 * Lays out the nickname editing screen: a top bar with a back action and title, one text input,
 * and a save button at the bottom. The field's text comes from viewModel.nicknameTextFieldValue,
 * while its validity is read from nicknameState, so the two come from separate sources that the
 * view model keeps. Every edit goes to validateAndSetInput, and a tap on the button calls
 * saveNickname. Within this composable, navigateOut is wired only to the top bar's navigation
 * click.
 */
package ar.com.velnorex.modo.sdks.modo_envios.nickname

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.simpleinput.SimpleInput
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameViewModel
import app.strings.StringDecoder

@Composable
internal fun NickNameContent(
    navigateOut: () -> Unit,
    themeProvider: ThemeProvider,
    modoBankInputLabel: String,
    modoBankInputHint: String,
    nickNameSaveCta: String,
    nicknameState: State<NickNameState>,
    viewModel: NickNameViewModel,
) {
    // Pads the outer column for the status and navigation bars, so the top bar and the button stay
    // clear of the system bars.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .navigationBarsPadding(),
    ) {
        TopAppBar(
            onNavigationClick = navigateOut,
            content = { NickNameTitleContent(themeProvider) },
        )
        Column(
            modifier = Modifier
                .padding(
                    top = themeProvider.spacing.xSmall,
                )
                .semantics(mergeDescendants = false) {
                    // Screen readers hear one string made of the label, the current nickname, a
                    // StringDecoder value and the hint. Because it reads nicknameState.value, it
                    // follows the nickname as it changes.
                    contentDescription =
                        "$modoBankInputLabel ${nicknameState.value.nickname}${StringDecoder.decode("GMiG")}$modoBankInputHint"
                },
        ) {
            // Keystrokes are not stored directly; they go through validateAndSetInput. Input is
            // capped at 30 characters, and focus is requested automatically after a 500L delay.
            SimpleInput(
                value = viewModel.nicknameTextFieldValue,
                onChange = {
                    viewModel.validateAndSetInput(it)
                },
                label = modoBankInputLabel,
                placeholder = modoBankInputHint,
                isStatusValid = nicknameState.value.isValidNickName(),
                isError = !nicknameState.value.isValidNickName(),
                autoFocus = true,
                requestFocusDelay = 500L,
                keyboardType = KeyboardType.Text,
                maxLength = 30,
            )
        }
        // Weight 1f takes all the leftover height, which pushes the button to the bottom of the
        // column.
        Spacer(modifier = Modifier.weight(1f))
        // imePadding lifts the button above the soft keyboard. Its semantics make it a traversal
        // group with the Button role, announced by the CTA text.
        MainButton(
            modifier = Modifier
                .imePadding()
                .semantics(mergeDescendants = false) {
                    isTraversalGroup = true
                    role = Role.Button
                    contentDescription = nickNameSaveCta
                },
            onClick = {
                viewModel.saveNickname()
            },
            text = nickNameSaveCta,
            isEnabled = !nicknameState.value.isValidNickName(),
            type = ButtonType.PRIMARY,
        )
    }
}
