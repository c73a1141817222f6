/*
 * Contract for turning a QR template with its configs, a certificate and account and issuer ids
 * into the final encoded payload string.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate

interface PlotQrGenerator {
    suspend fun generate(
        templateAndConfigs: TemplateQrAndConfigEntity,
        certificate: AccountCertificate,
        accountId: String,
        issuerId: String
    ): String
}
