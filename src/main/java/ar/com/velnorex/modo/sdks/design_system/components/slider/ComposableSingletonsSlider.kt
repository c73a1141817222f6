/*
 * Holds one composable lambda with a RowScope receiver, built once from
 * ComposeLambdaHolder.content and kept in this object so callers share a single instance.
 */
package ar.com.velnorex.modo.sdks.design_system.components.slider

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ar.com.velnorex.modo.sdks.design_system.slidergestures.ComposeLambdaHolder

internal object ComposableSingletonsSlider {

    /**
     * The unchecked cast assumes the wrapped content really has the RowScope, Composer, Int
     * signature.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        36138323,
        false,
        ComposeLambdaHolder.content
    ) as Function3<RowScope, Composer, Int, Unit>
}
