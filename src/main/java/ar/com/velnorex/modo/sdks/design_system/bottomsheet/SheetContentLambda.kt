package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import kotlinx.coroutines.Job
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.bottomsheet.SheetContent

/**
 * Composable slot content that renders [SheetContent] with the given callback.
 */
internal object SheetContentLambda : @Composable ((Boolean) -> Job) -> Unit {
    /**
     * A single shared object, so every use gets the same instance with no captured state.
     */
    @Composable
    override fun invoke(onDismiss: (Boolean) -> Job) = SheetContent(onDismiss)
}
