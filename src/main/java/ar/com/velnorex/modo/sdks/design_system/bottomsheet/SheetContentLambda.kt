package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.SheetContent

/**
 * Composable slot content that renders [SheetContent] with the given callback.
 */
internal object SheetContentLambda : @Composable ((Boolean) -> Unit) -> Unit {
    /**
     * A single shared object, so every use gets the same instance with no captured state.
     */
    @Composable
    override fun invoke(onDismiss: (Boolean) -> Unit) = SheetContent(onDismiss)
}
