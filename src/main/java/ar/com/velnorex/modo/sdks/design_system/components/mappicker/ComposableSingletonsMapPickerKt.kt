/*
 * Holds a single composable lambda wrapping EmptyTracedComposable.instance, created once on first
 * access of the object so that every map picker composable reuses the same instance.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mappicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import ar.com.velnorex.modo.sdks.design_system.mappicker.EmptyTracedComposable

/**
 * The constant key tags the lambda's group in the composition, and tracked = false stops it from
 * tracking invoking scopes; the result is cast unchecked to a (Composer, Int) function.
 */
@Suppress("kotlin:S6530")
internal object ComposableSingletonsMapPickerKt {
    /**
     * Cached composable lambda instance shared by the map picker composables.
     */
    @Suppress("kotlin:S6530", "UNCHECKED_CAST")
    val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1620256023,
            tracked = false,
            block = EmptyTracedComposable.instance
        ) as (Composer, Int) -> Unit
}
