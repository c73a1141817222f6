/*
 * Holds a modifier and a BoxScope content lambda, and forwards both unchanged to CenteredBox when
 * invoked from a composable.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.CenteredBox

class CenteredBoxContent(
    private val modifier: Modifier,
    private val content: @Composable BoxScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        CenteredBox(modifier, content)
    }
}
