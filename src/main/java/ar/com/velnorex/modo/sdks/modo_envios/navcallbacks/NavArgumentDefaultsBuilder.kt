/*
 * Configures one optional string navigation argument, taking its default from the supplied
 * arguments map under a decoded key.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.strings.StringDecoder

class NavArgumentDefaultsBuilder(
    private val arguments: Map<String, Any?>
) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // A missing key or a non-String value gives a null default.
        val defaultValue = arguments[StringDecoder.decode("GMltw")] as? String
        builder.defaultValue = defaultValue
        builder.type = NavType.StringType
        builder.nullable = true // Argumento opcional

    }
}
