/*
 * Wraps the arguments of LeftContent; CallLeftContent reads the current text of textState as the
 * prefix, so in a composable the prefix follows that state on each recomposition.
 */
package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import ar.com.velnorex.modo.sdks.design_system.components.inputphone.LeftContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class InputPhoneLeftLambda(
    val label: String,
    val textState: MutableState<TextFieldValue>,
    val themeProvider: ThemeProvider
)

@Composable
fun InputPhoneLeftLambda.CallLeftContent() = LeftContent(
    label = label,
    prefix = textState.value.text,
    provider = themeProvider
)
