/*
 * Suspending shortcut that forwards to the view model's canShowBankContacts and returns its
 * result.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal suspend fun canShowBankContacts(viewModel: HomeViewModel) =
    viewModel.canShowBankContacts()
