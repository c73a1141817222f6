/*
 * Adapts a string callback so that each incoming string first calls onClearSearch(false) and then
 * reaches onQueryChange.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

internal class SearchTextChangeLambda(private val onClearSearch: (Boolean) -> Unit, private val onQueryChange: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(it: String) {
        onClearSearch(false)
        onQueryChange(it)
    }
}
