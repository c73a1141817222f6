/*
 * Turns underscore-separated text into camel case. For example, "FOO_bar" gives "foo" and "Bar",
 * and the pieces are joined with a decoded separator.
 */
package ar.com.velnorex.modo.sdks.modo_envios.extensions

import app.strings.StringDecoder

fun String.toCamelCase(): String =
    split("_")
        .mapIndexed { index, s ->
            if (index == 0) s.lowercase() else s.replaceFirstChar { it.uppercase() }
        }
        .joinToString(StringDecoder.decode("GTsm"))
