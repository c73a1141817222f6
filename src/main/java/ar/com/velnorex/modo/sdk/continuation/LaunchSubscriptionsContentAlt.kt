/*
 * Same shape as LaunchSubscriptionsContent: it pairs an activity with a subscriptions key and
 * renders the activity's subscriptions content from a composable call.
 */
package ar.com.velnorex.modo.sdk.continuation

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdk.main.WebViewActivity

// Re-runs the activity's subscriptions screen on recomposition.
class LaunchSubscriptionsContentAlt(
  private val activity: WebViewActivity,
  private val subscriptionsKey: String
) {
  @Composable
  operator fun invoke() {
    activity.LaunchSubscriptions(subscriptionsKey)
  }
}
