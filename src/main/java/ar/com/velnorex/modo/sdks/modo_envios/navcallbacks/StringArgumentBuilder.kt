/*
 * Declares a nullable string navigation argument whose default is looked up in the given map. The
 * default falls back to null when the entry is missing or is not a String.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

import app.strings.StringDecoder

class StringArgumentBuilder(val defaults: Map<String, Any?>): (NavArgumentBuilder) -> Unit {
    override operator fun invoke(p0: NavArgumentBuilder) {
        val value = defaults[StringDecoder.decode("GMlE")]
        p0.defaultValue = if(value is String) value else null
        p0.type = NavType.StringType
        p0.nullable = true
    }
}
