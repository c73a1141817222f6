/*
 * Forwards each search text change to the view model, so it fits where a (String) -> Unit callback
 * is expected.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class SearchQueryChangeLambda(
    private val viewModel: HomeViewModel
) : Function1<String, Unit> {

    override fun invoke(query: String) {
        viewModel.updateSearchQuery(query)
    }
}
