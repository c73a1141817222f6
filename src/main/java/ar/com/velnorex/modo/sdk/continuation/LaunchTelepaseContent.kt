/*
 * Pairs an activity with a Telepase key, so that a composable call renders that activity's
 * Telepase content for the key.
 */
package ar.com.velnorex.modo.sdk.continuation

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdk.main.WebViewActivity

// Re-runs the activity's Telepase screen on recomposition.
class LaunchTelepaseContent(
  private val activity: WebViewActivity,
  private val telepaseKey: String
) {
  @Composable
  operator fun invoke() {
    activity.LaunchTelepase(telepaseKey)
  }
}
