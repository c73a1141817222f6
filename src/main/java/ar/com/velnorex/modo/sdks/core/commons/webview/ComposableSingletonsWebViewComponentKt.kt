/*
 * Holds one composable lambda instance that wraps BackIconLambda as a RowScope content function.
 * It is built once, when the object is first loaded, and shared by every reader of lambda1.
 * Because lambda1 is a var, it can be reassigned.
 */
package ar.com.velnorex.modo.sdks.core.commons.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ar.com.velnorex.modo.sdks.core.webview.BackIconLambda

internal object ComposableSingletonsWebViewComponentKt {
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            384603820,
            false,
            BackIconLambda,
        ) as Function3<RowScope, Composer, Int, Unit>
}
