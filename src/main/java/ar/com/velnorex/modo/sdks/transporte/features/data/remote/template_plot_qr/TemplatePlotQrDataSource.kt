/*
 * Declares the contract for fetching the plot QR template and its configs, with the outcome
 * wrapped in a ResponseResult.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.template_plot_qr

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrAndConfigsResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

interface TemplatePlotQrDataSource {

    @Throws(CustomException.NetworkException::class)
    suspend fun fetchPlotQrAndConfig(): ResponseResult<PlotQrAndConfigsResponse>

}
