/*
 * Converts a Uri's query parameters into a map, giving each value the first type among Int, Long,
 * Float, Double and Boolean that parses it, else keeping the String.
 */
package ar.com.velnorex.modo.sdk.extensions

import android.net.Uri

fun Uri.convertQueryParametersToMap(): MutableMap<String, Any> {
    return mutableMapOf<String, Any>().also { map ->
        this.queryParameterNames.forEach { name ->
            this.getQueryParameter(name)?.let { param ->
                when {
                    // The order matters: "42" becomes Int, "3000000000" overflows Int and so
                    // becomes Long, and "1.5" becomes Float.
                    param.toIntOrNull() != null -> map[name] = param.toInt()
                    param.toLongOrNull() != null -> map[name] = param.toLong()
                    param.toFloatOrNull() != null -> map[name] = param.toFloat()
                    param.toDoubleOrNull() != null -> map[name] = param.toDouble()
                    // Only the exact text "true" or "false" becomes a Boolean; "TRUE" or "yes"
                    // stays a String.
                    param.toBooleanStrictOrNull() != null -> map[name] = param.toBoolean()
                    else -> map[name] = param
                }
            }
        }
    }
}
