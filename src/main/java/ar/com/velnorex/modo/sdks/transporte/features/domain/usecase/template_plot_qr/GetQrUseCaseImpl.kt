/*
 * Builds a TransportQrModel in three steps. It loads the stored QR template and configs, rejects
 * an account whose parsed balance is below the configured minimum ride amount, and has
 * PlotQrGenerator encode the payload. The mapper then combines that payload with the account and
 * the certificate's TTL in seconds.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.transport_qr.TransportQrMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.template_plot_qr.TemplatePlotQrRepository

class GetQrUseCaseImpl(
    private val templatePlotQrRepository: TemplatePlotQrRepository,
    private val plotQrGenerator: PlotQrGenerator
) : GetQrUseCase {

    override suspend operator fun invoke(
        accountModel: AccountModel,
        certificate: AccountCertificate
    ): TransportQrModel {
        val plotQrEntity: TemplateQrAndConfigEntity = templatePlotQrRepository.getTemplateAndConfigs()

        with(accountModel) {
            // A null or non-numeric balance skips the check entirely. For example, balance "50"
            // with minRideAmount 100 throws MinRideAmountException(100) before any payload is
            // generated.
            balance?.toDoubleOrNull()?.also {
                if (it < plotQrEntity.minRideAmount) {
                    throw CustomException.MinRideAmountException(plotQrEntity.minRideAmount)
                }
            }
        }
        val plotQr = plotQrGenerator.generate(
            templateAndConfigs = plotQrEntity,
            certificate = certificate,
            accountId = accountModel.accountId,
            issuerId = accountModel.issuerId
        )
        return TransportQrMapper.toTransportQrModel(plotQr, accountModel, certificate.qrTtlInSecs)
    }
}
