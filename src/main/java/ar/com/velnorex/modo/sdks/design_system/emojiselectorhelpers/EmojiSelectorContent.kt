/*
 * Wraps one `EmojiSelector` call in an object of composable function type, so it can be passed
 * wherever `@Composable () -> Unit` content is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.emojiselectorhelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.emojiselector.EmojiSelector
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class EmojiSelectorContent(
    private val onSelect: (String) -> Unit,
    private val selectedState: MutableState<String?>,
    private val items: List<String>,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All four captured values are passed through unchanged, in the same order the constructor
        // receives them.
        EmojiSelector(
            onSelect,
            selectedState,
            items,
            themeProvider
        )
    }
}
