/*
 * Builds the TransportBffService from a shared RetrofitProvider and gives it a Gson configured
 * with custom deserializers for two nested response types.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.service

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.ConfigModelDeserializer
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.ConfigResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrAndConfigsResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrValueDeserializer

import com.google.gson.GsonBuilder

internal class TransportBffServiceProvider(private val retrofitProvider: RetrofitProvider) {
    /**
     * Creates a new Gson and a new service proxy on every call, and nothing here caches the
     * result.
     */
    fun getBffService(): TransportBffService {
        // Only PlotQrValue and ConfigModel get custom adapters, and every other response type is
        // parsed by Gson's default reflective mapping.
        val gson = GsonBuilder()
            .registerTypeAdapter(
                PlotQrAndConfigsResponse.PlotQrValue::class.java,
                PlotQrValueDeserializer()
            )
            .registerTypeAdapter(
                ConfigResponse.ConfigModel::class.java,
                ConfigModelDeserializer()
            ).create()

        return retrofitProvider.getRetrofitInstance(gson)
            .create(TransportBffService::class.java)
    }
}
