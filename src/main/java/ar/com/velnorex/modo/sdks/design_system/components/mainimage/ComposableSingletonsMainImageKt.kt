/*
 * Holds a single composable lambda wrapping MainImageSingletons.instance, created once on first
 * access of the object so that every main image composable reuses the same instance.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mainimage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import ar.com.velnorex.modo.sdks.design_system.mainimagecontent.MainImageSingletons

/**
 * The fixed key identifies the lambda's group, tracked = false keeps it from tracking the scopes
 * that call it, and the unchecked cast exposes it as a plain (Composer, Int) function.
 */
@Suppress("kotlin:S6530")
internal object ComposableSingletonsMainImageKt {
    /**
     * Cached composable lambda instance shared by the main image composables.
     */
    @Suppress("kotlin:S6530", "UNCHECKED_CAST")
    val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1024657917,
            tracked = false,
            block = MainImageSingletons.instance
        ) as (Composer, Int) -> Unit
}
