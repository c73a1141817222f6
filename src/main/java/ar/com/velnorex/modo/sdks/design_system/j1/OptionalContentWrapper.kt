/*
 * Turns a nullable composable into a non-null slot that renders nothing when the wrapped content
 * is null.
 */
package ar.com.velnorex.modo.sdks.design_system.j1

import androidx.compose.runtime.Composable

internal class OptionalContentWrapper(
    private val content: (@Composable () -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content?.invoke()
    }
}
