/*
 * A no-argument function object that finishes the web view activity it holds.
 */
package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.WebViewActivity

class FinishActivityAction(
  private val activity: WebViewActivity
) : () -> Unit {
  override fun invoke() {
    activity.finish()
  }
}
