/*
 * Turns a composable into a lazy-list builder that adds it as exactly one item, with no key.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal class LazyListContentBuilder(
    private val content: @Composable () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        it.item {
            content()
        }
    }
}
