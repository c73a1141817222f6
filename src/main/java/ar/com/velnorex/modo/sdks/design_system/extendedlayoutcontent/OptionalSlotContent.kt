/*
 * Composable wrapper around a nullable slot that calls the slot when it is present and emits
 * nothing when it is null.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable

class OptionalSlotContent(
    private val slot: @Composable (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (slot != null) slot()
    }
}
