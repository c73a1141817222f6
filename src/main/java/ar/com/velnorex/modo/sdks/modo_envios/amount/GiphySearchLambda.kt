/*
 * Composable content that shows a GiphyGallery with a localized search placeholder. Its selection
 * callback clears the search flag and then forwards the chosen string to onQueryChange, through
 * SearchTextChangeLambda.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyGallery
import ar.com.velnorex.modo.sdks.modo_envios.R

/**
 * onQueryChange is fixed at construction, while onClearSearch arrives on each invocation.
 */
internal class GiphySearchLambda(private val onQueryChange: (String) -> Unit) : @Composable (onClearSearch: (Boolean) -> Unit) -> Unit {
    @Composable
    override fun invoke(onClearSearch: (Boolean) -> Unit) {
        GiphyGallery(
            placeholder = stringResource(R.string.giphy_search_input_placeholder),
            onGifSelected =
                remember(onClearSearch, onQueryChange) {
                    SearchTextChangeLambda(
                        onClearSearch = onClearSearch,
                        onQueryChange = onQueryChange,
                    )
                },
        )
    }
}
