/*
 * Copies a fixed text to the clipboard each time it is invoked, wrapping it as an unstyled
 * AnnotatedString because ClipboardManager.setText takes that type.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

internal class CopyToClipboardAction(
    private val clipboardManager: ClipboardManager,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        clipboardManager.setText(annotatedString = AnnotatedString(text))
    }
}
