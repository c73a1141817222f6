/*
 * Maps each regex match to the replacement paired with its exact text, else keeps the match.
 */
package ar.com.velnorex.modo.sdks.design_system.koin

internal class ColorMatchReplacer(
    private val pairs: List<Pair<String, String>>
) : (MatchResult) -> CharSequence {

    override fun invoke(result: MatchResult): CharSequence {
        val old = result.value
        // With duplicate keys, the first pair wins.
        val replacement = pairs.firstOrNull { it.first == old }?.second
        return replacement ?: old
    }
}
