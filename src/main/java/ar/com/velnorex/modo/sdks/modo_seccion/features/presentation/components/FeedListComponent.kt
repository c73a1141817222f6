/*
 * Renders the feed list through `SectionContentLambda`, passing the theme, optional header model,
 * hosting activity, list, view model and a reaction callback. Theme and `SectionModoViewModel`
 * default to Koin-provided instances, the view model being scoped to the current
 * `ViewModelStoreOwner`.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedList
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import ar.com.velnorex.modo.sdks.modo_seccion.ui.SectionContentLambda
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun FeedListComponent(
    model: HeaderModel? = null,
    list: FeedList,
    provider: ThemeProvider = get<ThemeProvider>(),
    viewModel: SectionModoViewModel = koinViewModel()
) {

    // Toggles the reaction state of a feed item
    fun onReactionClick(id: String, reacted: Boolean) {
        // The request carries the desired new state: an item with `reacted` true sends false, and
        // one with false sends true.
        viewModel.reactionFeedActivity(ReactionRequest(id = id, reacted = !reacted))
    }

    // Requires the context to be `ModoSectionActivity` itself, otherwise the cast throws.
    val activity = LocalContext.current as ModoSectionActivity

    BoxWithConstraints {

        SectionContentLambda(provider, model, activity, list, viewModel, ::onReactionClick)
    }
}
