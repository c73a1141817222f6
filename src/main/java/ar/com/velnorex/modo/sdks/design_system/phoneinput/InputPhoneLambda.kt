/*
 * Bundles every InputPhone argument into one object so the phone input can be built elsewhere and
 * drawn later by CallInputPhone, which forwards each field under the same parameter name.
 */
package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

import ar.com.velnorex.modo.sdks.design_system.components.inputphone.InputPhone
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * state and stateFormat are MutableStates held by reference, so the caller keeps the same state
 * objects that InputPhone receives.
 */
class InputPhoneLambda(
    val modifier: Modifier,
    val themeProvider: ThemeProvider,
    val state: MutableState<TextFieldValue>,
    val stateFormat: MutableState<String>,
    val label: String,
    val value: String,
    val onError: Boolean,
    val bottomTextColor: Long,
    val leadingImageEnable: Boolean,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onValueChange: (String) -> Unit,
)

@Composable
fun InputPhoneLambda.CallInputPhone() = InputPhone(
    modifier = modifier,
    themeProvider = themeProvider,
    state = state,
    stateFormat = stateFormat,
    label = label,
    value = value,
    onError = onError,
    bottomTextColor = bottomTextColor,
    leadingImageEnable = leadingImageEnable,
    enabled = enabled,
    readOnly = readOnly,
    onValueChange = onValueChange,
)
