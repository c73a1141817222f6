/*
 * Holds a modifier and click handler so RoundedButton can be passed around and composed later by
 * calling the object.
 */
package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.core.commons.webview.RoundedButton

class RoundedButtonLambda(private val modifier: Modifier, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() = RoundedButton(modifier, onClick)
}
