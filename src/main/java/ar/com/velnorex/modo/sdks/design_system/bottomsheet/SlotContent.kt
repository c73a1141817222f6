/*
 * Returns a composable that calls the given content with the dismiss callback as its argument.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.Composable

fun slotContent(
    content: @Composable ((Boolean) -> Unit) -> Unit,
    onDismiss: (Boolean) -> Unit,
): @Composable () -> Unit = {
    content(onDismiss)
}
