/*
 * Wraps a ThemeProvider so ReloadBoxPreview can be drawn later through CallReloadBoxPreview, which
 * passes the theme on.
 */
package ar.com.velnorex.modo.sdks.design_system.reloadbox

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.reloadbox.ReloadBoxPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun ReloadBoxPreviewLambda.CallReloadBoxPreview() = ReloadBoxPreview(themeProvider)

class ReloadBoxPreviewLambda(val themeProvider: ThemeProvider)
