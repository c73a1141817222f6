/*
 * Lets WebViewContent be invoked as a composable object bound to an activity and a StateFlow of
 * strings.
 */
package ar.com.velnorex.modo.sdk.continuation

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdk.main.WebViewActivity

import kotlinx.coroutines.flow.StateFlow

class WebViewContentLambda(val activity: WebViewActivity, val flow: StateFlow<String>) {
    @Composable operator fun invoke() { activity.WebViewContent(flow) }
}
