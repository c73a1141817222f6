/*
 * Contract that loads the QR template together with its configs.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.repository.template_plot_qr

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

internal interface TemplatePlotQrRepository {
    /**
     * A network failure comes out as NetworkException, and the result is nullable, so callers must
     * handle both cases.
     */
    @Throws(CustomException.NetworkException::class)
    suspend fun getTemplateAndConfigs(): TemplateQrAndConfigEntity?
}
