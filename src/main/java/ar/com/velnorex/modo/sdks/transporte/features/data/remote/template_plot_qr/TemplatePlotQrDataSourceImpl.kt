/*
 * Fetches the plot QR template and configs through TransportBffService and maps the HTTP response
 * into a ResponseResult. A 503 that arrives without a body is turned into a thrown
 * NetworkException. Every other status is returned through the result's successful and body
 * fields.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.template_plot_qr

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrAndConfigsResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService

class TemplatePlotQrDataSourceImpl(private val service: TransportBffService) :
    TemplatePlotQrDataSource {

    @Throws(CustomException.NetworkException::class)
    override suspend fun fetchPlotQrAndConfig(): ResponseResult<PlotQrAndConfigsResponse> {
        val result = ResponseResult<PlotQrAndConfigsResponse>()

        try {
            val response = service.fetchPlotQrAndConfig()

            // This is set before the 503 check, so a failing status other than 503 still comes
            // back with successful false and no body.
            result.successful = response.isSuccessful

            // A 503 that carries a body is not thrown here and falls through to the normal success
            // check instead.
            if (response.code() == 503 && response.body() == null) {
                throw CustomException.NetworkException(503, response.message())
            }

            if (response.isSuccessful && response.body() != null) {
                result.body = response.body()
            }
        } catch (ex: Exception) {
            result.error = ex.message.toString()
            // Any failure, including the NetworkException above, goes on to the caller instead of
            // being returned.
            throw ex
        }

        return result
    }
}
