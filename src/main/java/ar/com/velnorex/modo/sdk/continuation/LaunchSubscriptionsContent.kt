/*
 * Pairs an activity with a subscriptions key, so that a composable call renders that activity's
 * subscriptions content for the key.
 */
package ar.com.velnorex.modo.sdk.continuation

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdk.main.WebViewActivity

// Re-runs the activity's subscriptions screen on recomposition.
class LaunchSubscriptionsContent(
  private val activity: WebViewActivity,
  private val subscriptionsKey: String
) {
  @Composable
  operator fun invoke() {
    activity.LaunchSubscriptions(subscriptionsKey)
  }
}
