/*
 * Contract for turning an account and its certificate into a TransportQrModel. Because invoke is a
 * suspending operator, callers write useCase(account, certificate) inside a coroutine.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel

interface GetQrUseCase {
    suspend operator fun invoke(
        accountModel: AccountModel,
        certificate: AccountCertificate
    ): TransportQrModel
}
