/*
 * Wraps EmptyComposableLambda.INSTANCE once, via composableLambdaInstance with a fixed key and
 * tracking off, and holds it in a single object so callers can read it through a getter instead of
 * building their own.
 */
package ar.com.velnorex.modo.sdks.design_system.components.icon

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ar.com.velnorex.modo.sdks.design_system.c0.EmptyComposableLambda

// Holds the shared composable lambda singletons used by the icon components.
object `ComposableSingletons$IconKt` {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(860869674, false, EmptyComposableLambda.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Reads the field on each call, so any reassignment of the public var lambda_1 shows up here.
     */
    internal fun getLambda_1(): Function2<Composer, Int, Unit> {
        return lambda_1
    }
}
