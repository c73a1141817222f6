/*
 * Captures every argument of FeedRow, including both click callbacks and the enabled and checked
 * flags, and passes them on unchanged whenever this composable object is invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * The callbacks are held as references and are never called here; FeedRow receives them as they
 * are.
 */
class FeedRowLambda(
    val data: FeedRowDataClass,
    val enabled: Boolean,
    val themeProvider: ThemeProvider,
    val onClick: ()->Unit,
    val checked: Boolean,
    val onSecondaryClick: ()->Unit
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRow(
            data,
            enabled,
            themeProvider,
            onClick,
            checked,
            onSecondaryClick
        )
    }
}
