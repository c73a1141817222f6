/*
 * Returns the QR template and its configuration, preferring fresh server data and falling back to
 * the copy stored on the device. When offline, the network is skipped entirely. After a successful
 * fetch, the response is written through updatePlotQrAndConfig, and whatever that call returns is
 * the result. Otherwise the local copy is returned, which may be null.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.repository.template_plot_qr

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TemplatePlotQrLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrAndConfigsResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.template_plot_qr.TemplatePlotQrDataSource
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.template_plot_qr.TemplatePlotQrRepository
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper

class TemplatePlotQrRepositoryImpl(
    private val remoteDataSource: TemplatePlotQrDataSource,
    private val localDataSourceImpl: TemplatePlotQrLocalDataSource
) : TemplatePlotQrRepository {
    @Throws(CustomException.NetworkException::class)
    override suspend fun getTemplateAndConfigs(): TemplateQrAndConfigEntity? {
        if (MODOTransportHelper.isOffline()) {
            return localDataSourceImpl.getPlotQrAndConfig()
        }

        val templateAndConfigResponse: ResponseResult<PlotQrAndConfigsResponse> =
            remoteDataSource.fetchPlotQrAndConfig()

        // The body is used only when the response reports success, so a body that arrives with an
        // error status is ignored.
        return templateAndConfigResponse.body?.takeIf { templateAndConfigResponse.isSuccessful }
            ?.let {
                localDataSourceImpl.updatePlotQrAndConfig(plotQrAndConfigsResponse = it)
            } ?: run {
            localDataSourceImpl.getPlotQrAndConfig()
        }
    }
}
