/*
 * Configures a nullable string navigation argument like StringArgConfig but reads its default from
 * the map under a different key.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.strings.StringDecoder

class StringArgConfigAlt(
    private val arguments: Map<String, Any?>,
) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // The as? cast turns a missing key or a non-String value into a null default instead of
        // throwing.
        builder.defaultValue = arguments[StringDecoder.decode("GMltt")] as? String
        builder.type = NavType.StringType
        // The default can be null, so nullable must be true. Navigation rejects a null default on
        // a non-nullable argument.
        builder.nullable = true
    }
}
