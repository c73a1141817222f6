/*
 * Exposes QrContentScreenPreview, from this same package, through a class whose instances render
 * it when invoked.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.transporte.compose.QrContentScreenPreview

class QrContentScreenPreviewContent {
    @Composable
    operator fun invoke() {
        QrContentScreenPreview()
    }
}
