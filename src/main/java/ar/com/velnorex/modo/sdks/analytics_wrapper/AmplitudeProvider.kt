/*
 * Supplies the AmplitudeClient that AmplitudeAnalyticsManager initializes in setup.
 */
package ar.com.velnorex.modo.sdks.analytics_wrapper

import com.amplitude.api.AmplitudeClient

interface AmplitudeProvider
{
    val instance: AmplitudeClient
}
