package ar.com.velnorex.modo.sdks.modo_seccion.ui2

import androidx.compose.runtime.Composable

/**
 * Envuelve un contenido Compose opcional; no dibuja nada cuando es `null`.
 */
class SlotContent(
    private val content: (@Composable () -> Unit)?,
) {

    @Composable
    fun Content() {
        // The null check lets callers pass null instead of an empty lambda.
        content?.invoke()
    }
}
