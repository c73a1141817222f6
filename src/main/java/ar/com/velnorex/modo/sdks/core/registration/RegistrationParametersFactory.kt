/*
 * Builds, on each call, a new Koin parameter holder with two decoded strings in a fixed order.
 */
package ar.com.velnorex.modo.sdks.core.registration

import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object RegistrationParametersFactory {
    val instance: () -> ParametersHolder =
        {
            parametersOf(
                StringDecoder.decode("GtiZ"),
                StringDecoder.decode("GGoG"),
            )
        }
}
