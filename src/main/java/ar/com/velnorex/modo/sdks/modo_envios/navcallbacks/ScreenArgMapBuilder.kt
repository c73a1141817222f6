/*
 * Sets up a nullable string navigation argument whose default is read from the given map under one
 * fixed key. A missing entry or a value that is not a String gives a null default.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.strings.StringDecoder

internal class ScreenArgMapBuilder(
    private val args: Map<String, Any>
): (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        with(navArgumentBuilder) {
            defaultValue = args[StringDecoder.decode("GMlM")] as? String
            type = NavType.StringType
            nullable = true
        }
    }

}
