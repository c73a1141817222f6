@file:JvmName("ThemeSetupKt")

package ar.com.velnorex.modo.sdks.design_system.themeprovider

import app.strings.StringDecoder
import com.google.gson.JsonSyntaxException

/**
 * A single shared instance. Its stack trace records where it was built, not where it is thrown.
 */
internal val missingFieldException: JsonSyntaxException = JsonSyntaxException(StringDecoder.decode("GZMt"))
