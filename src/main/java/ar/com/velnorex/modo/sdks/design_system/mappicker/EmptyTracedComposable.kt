package ar.com.velnorex.modo.sdks.design_system.mappicker

import androidx.compose.runtime.Composable

/**
 * Composable lambda with no content.
 *
 * A shared instance is available as `instance`.
 */
internal class EmptyTracedComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Intentionally emits nothing
    }

    /**
     * One shared instance is enough because this lambda holds no state and emits nothing.
     */
    internal companion object {
        val instance = EmptyTracedComposable()
    }
}
