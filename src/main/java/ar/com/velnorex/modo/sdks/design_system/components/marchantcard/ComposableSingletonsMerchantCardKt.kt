/*
 * Holds a single composable lambda wrapping PlaceholderComposable.instance, created once on first
 * access of the object so that every merchant card composable reuses the same instance.
 */
package ar.com.velnorex.modo.sdks.design_system.components.marchantcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import ar.com.velnorex.modo.sdks.design_system.callbacks.PlaceholderComposable

/**
 * The fixed key names the lambda's group, tracked = false skips scope tracking, and the unchecked
 * cast yields a plain (Composer, Int) function.
 */
@Suppress("kotlin:S6530")
internal object ComposableSingletonsMerchantCardKt {
    /**
     * Cached composable lambda instance shared by the merchant card composables.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 170302007,
        tracked = false,
        block = PlaceholderComposable.instance
    ) as (Composer, Int) -> Unit
}
