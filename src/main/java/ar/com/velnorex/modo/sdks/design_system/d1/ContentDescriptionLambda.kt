/*
 * Builds an accessibility content description from up to four optional text parts.
 */
package ar.com.velnorex.modo.sdks.design_system.d1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.strings.StringDecoder

internal class ContentDescriptionLambda(
    private val first: String?,
    private val second: String?,
    private val third: String?,
    private val fourth: String?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Null parts are dropped before the rest are joined with a decoded separator. If all four
        // parts are null, the description becomes an empty string.
        receiver.contentDescription = listOfNotNull(first, second, third, fourth)
            .joinToString(StringDecoder.decode("Gurm"))
    }
}
