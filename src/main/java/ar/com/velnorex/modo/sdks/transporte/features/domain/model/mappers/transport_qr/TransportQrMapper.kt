/*
 * Wraps a QR string, its account and its time to live in seconds into a TransportQrModel, either
 * ready or loading.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.transport_qr

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel

internal object TransportQrMapper {
    fun toTransportQrModel(qr: String, accountModel: AccountModel, qrTtlInSecs: Int): TransportQrModel {
        return TransportQrModel(qr, accountModel, qrTtlInSecs)
    }

    fun toTransportQrModelLoading(accountModel: AccountModel): TransportQrModel {
        // The loading state has no QR yet and a TTL of 0.
        return TransportQrModel(null, accountModel, 0)
    }
}
