/*
 * Bundles a URL, web view settings and a theme with an activity, so that a composable call opens
 * the activity's web view. Because the values are fixed at construction, each recomposition passes
 * the same three.
 */
package ar.com.velnorex.modo.sdk.continuation

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdk.main.WebViewActivity
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewSettings
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Re-runs the activity's web view on recomposition.
class OpenWebViewContent(
  private val activity: WebViewActivity,
  private val url: String,
  private val settings: WebViewSettings,
  private val theme: ThemeProvider
) {
  @Composable
  operator fun invoke() {
    activity.OpenWebView(url, settings, theme)
  }
}
