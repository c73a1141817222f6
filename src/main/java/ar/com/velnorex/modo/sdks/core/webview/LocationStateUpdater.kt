/*
 * Writes each received location into a nullable Compose state, replacing any earlier value.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.location.Location
import androidx.compose.runtime.MutableState

internal class LocationStateUpdater(
    private val state: MutableState<Location?>
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        state.value = location
    }
}
