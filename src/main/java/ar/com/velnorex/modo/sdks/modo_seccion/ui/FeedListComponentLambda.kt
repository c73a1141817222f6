/*
 * Packages the feed-list render as a parameterless composable function object, so it can be stored
 * and passed to any slot that expects @Composable () -> Unit.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedList
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.FeedListComponent
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

class FeedListComponentLambda(
    private val header: HeaderModel?,
    private val feedList: FeedList,
    private val theme: ThemeProvider,
    private val viewModel: SectionModoViewModel,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Forwards the captured values unchanged on every invocation; a null header is passed
        // through rather than filtered here.
        FeedListComponent(header, feedList, theme, viewModel)
    }
}
