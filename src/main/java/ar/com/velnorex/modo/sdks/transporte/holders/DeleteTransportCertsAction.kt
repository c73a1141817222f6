/*
 * Deletes the stored transport certificates for one account id through the view model's use case.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel

internal suspend fun deleteTransportCertsAction(
    viewModel: SharedTransportViewModel,
    accountId: String
) {
    viewModel.deleteTransportCertsByAccountUseCase(accountId)
}
