/*
 * A callable object whose composable invoke renders the SearchBox component with no arguments.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.SearchBox

class SearchBoxComposableLambda {
    @Composable
    operator fun invoke() {
        SearchBox()
    }
}
