/*
 * Builds the rows of a lazy emoji list from the given strings. Implementing `(LazyListScope) ->
 * Unit` lets an instance be passed directly as lazy-list content, and one `EmojiItemContent`
 * renders every row using the shared selected, pending and highlight state.
 */
package ar.com.velnorex.modo.sdks.design_system.emojiselectorhelpers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.design_system.components.emojiselector.EmojiItemContent
import ar.com.velnorex.modo.sdks.design_system.components.emojiselector.EmojiItemContentType

internal class EmojiItemsBuilder(
    private val items: List<String>,
    private val selectedState: State<String?>,
    private val pendingState: MutableState<String?>,
    private val onSelect: (String) -> Unit,
    private val highlightState: State<String?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // `key = null` keys rows by position, so reordering `items` does not keep per-row state
        // with its emoji.
        scope.items(
            count = items.size,
            key = null,
            contentType = EmojiItemContentType(items),
            itemContent = EmojiItemContent(items, selectedState, pendingState, onSelect, highlightState)
        )
    }
}
