/*
 * Fetches the current location from the use case and passes it to the callback only when it is
 * non-null.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.location.Location
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewLocationUseCase

internal class LocationFetcher(
    private val useCase: WebViewLocationUseCase,
    private val onLocation: (Location) -> Unit
) {

    suspend fun fetch() {
        useCase.getCurrentLocation()?.let {
            onLocation(it)
        }
    }
}
