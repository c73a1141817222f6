/*
 * The default provider asks the Amplitude SDK for a named instance each time instance is read.
 */
package ar.com.velnorex.modo.sdks.analytics_wrapper

import app.strings.StringDecoder
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient

internal class DefaultAmplitudeProvider : AmplitudeProvider
{
    override val instance: AmplitudeClient
        get() = Amplitude.getInstance(StringDecoder.decode("to7"))

}
