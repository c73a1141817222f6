/*
 * Holds three composable lambdas for bottom sheet content, each created once when the object
 * initializes and then reused wherever the field is read. Two take a RowScope and render row and
 * action content. The third receives a (Boolean) -> Job callback, the same shape as the show
 * action in BottomSheetResponse.
 */
package ar.com.velnorex.modo.sdks.design_system.components.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ar.com.velnorex.modo.sdks.design_system.bottomsheet.SheetActionContent
import ar.com.velnorex.modo.sdks.design_system.bottomsheet.SheetContentLambda
import ar.com.velnorex.modo.sdks.design_system.bottomsheet.SheetRowContent
import kotlinx.coroutines.Job

@Suppress("FunctionNaming")
internal object ComposableSingletonsBottomSheetKt {
    @JvmField
    val lambda_1: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-936868431, false, SheetRowContent.INSTANCE) as (RowScope, Composer, Int) -> Unit

    @JvmField
    val lambda_2: ((Boolean) -> Job, Composer, Int) -> Unit =
        composableLambdaInstance(416653874, false, SheetContentLambda.INSTANCE) as ((Boolean) -> Job, Composer, Int) -> Unit

    @JvmField
    @Suppress("MagicNumber")
    val lambda_3: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1139761610, false, SheetActionContent.INSTANCE) as (RowScope, Composer, Int) -> Unit
}
