/*
 * Sets up the same nullable string argument as ScreenArgMapBuilder, but reads the default under a
 * different fixed key. A missing entry or a value that is not a String falls back to a null
 * default.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.strings.StringDecoder

internal class ScreenArgMapBuilderAlt(
    private val args: Map<String, Any>
): (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        with(navArgumentBuilder) {
            defaultValue = args[StringDecoder.decode("GMlN")] as? String
            type = NavType.StringType
            nullable = true
        }
    }

}
