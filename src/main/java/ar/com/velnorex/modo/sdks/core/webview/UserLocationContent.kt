/*
 * Captures settings and a location callback, and when invoked during composition renders
 * SetUserLocation with them.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.location.Location
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.core.commons.webview.SetUserLocation
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewSettings

internal class UserLocationContent(
    private val settings: WebViewSettings,
    private val onLocation: (Location?) -> Unit
) {

    /**
     * Its callback takes a nullable Location, unlike the non-null one LocationFetcher uses.
     */
    @Composable
    operator fun invoke() {
        SetUserLocation(
            settings = settings,
            onLocation = onLocation
        )
    }
}
