/*
 * Internal composable expression that passes a prefix, a label and a theme to LeftContent in that
 * order and returns LeftContent's result.
 */
package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.inputphone.LeftContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun InputPhoneLeftContent(
    prefix: String,
    label: String,
    theme: ThemeProvider,
) = LeftContent(
    prefix,
    label,
    theme,
)
