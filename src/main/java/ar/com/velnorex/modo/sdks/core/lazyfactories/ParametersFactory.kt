/*
 * Builds, on each call, a new Koin parameter holder that holds one decoded string.
 */
package ar.com.velnorex.modo.sdks.core.lazyfactories

import app.strings.StringDecoder
import org.koin.core.parameter.parametersOf

internal object ParametersFactory {
    val instance = { parametersOf(StringDecoder.decode("GGSt")) }
}
