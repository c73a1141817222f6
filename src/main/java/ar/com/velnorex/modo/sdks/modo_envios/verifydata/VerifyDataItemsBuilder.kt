/*
 * Turns a mixed list into lazy-list rows, one row per element. A DefaultContentType element is
 * drawn as DefaultContent with its text, and a nested list is drawn as TwoColumnsContent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.verifydata

import androidx.compose.foundation.lazy.LazyListScope
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

private class VerifyDataItemsBuilder(
    private val items: List<Any>,
    private val themeProvider: ThemeProvider
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An element of any other type matches no branch, so its row draws nothing. A nested list
        // is cast unchecked to List<DefaultContentType>.
        scope.items(
            count = items.size
        ) { index ->
            when (items[index]) {
                is DefaultContentType -> DefaultContent(
                    info = (items[index] as DefaultContentType).text,
                    themeProvider = themeProvider
                )

                is List<*> -> TwoColumnsContent(
                    info = items[index] as List<DefaultContentType>,
                    themeProvider = themeProvider
                )
            }
        }
    }
}
