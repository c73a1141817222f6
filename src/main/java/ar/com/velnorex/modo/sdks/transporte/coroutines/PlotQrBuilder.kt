/*
 * Builds a QR payload. Each template entry is completed by the generator using the signature key,
 * the certificate and two caller strings. The pieces are joined, logged, Base64-encoded, logged
 * again, and checked before the encoded string is returned.
 */
package ar.com.velnorex.modo.sdks.transporte.coroutines

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.PlotQrGeneratorImpl
import app.strings.StringDecoder

internal class PlotQrBuilder(
    private val entity: TemplateQrAndConfigEntity,
    private val generator: PlotQrGeneratorImpl,
    private val certificate: AccountCertificate,
    private val firstString: String,
    private val secondString: String
) {

    fun build(): String {
        // The fold starts from a decoded seed string and appends each completed entry in template
        // order, so reordering qrTemplate changes the payload layout.
        val data = entity.qrTemplate.fold(StringDecoder.decode("GjoT")) { acc, entry ->
            acc + generator.completePlotByEntry(
                entry,
                entity.qrSignatureKey,
                certificate,
                firstString,
                secondString
            )
        }.also {
            generator.logger.debug(StringDecoder.decode("GjoZ"), StringDecoder.decode("Gjou") + it)
        }

        // The check runs last, on the same encoded string that build returns, so any failure it
        // raises reaches the caller of build.
        return generator.encodedInBase64(data).also {
            generator.logger.debug(StringDecoder.decode("GjoZ"), StringDecoder.decode("Gjom") + it)
        }.also { generator.checkBased64StringForQr(it) }
    }
}
