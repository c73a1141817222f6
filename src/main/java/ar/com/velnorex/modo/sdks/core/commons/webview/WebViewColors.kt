/*
 * Colors for the web view screen. Only spinnerColor must be given, and both bars default to
 * transparent.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import androidx.compose.ui.graphics.Color

data class WebViewColors(
    val spinnerColor: Color,
    val statusBarColor: Color = Color.Transparent,
    val navigationBarColor: Color = Color.Transparent,
)
