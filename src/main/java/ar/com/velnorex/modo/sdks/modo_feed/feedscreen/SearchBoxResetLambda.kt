/*
 * Resets a nullable string state to the string StringDecoder returns for a fixed key, usable as a
 * plain () -> Unit.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.runtime.MutableState
import app.strings.StringDecoder

class SearchBoxResetLambda(
    val state: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        state.value = StringDecoder.decode("GDd5")
    }
}
