/*
 * Holds the list of selectable own accounts, which is empty until something fills it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount

data class ToOwnAccountState(
    val accounts: List<SelectorAccount> = emptyList()
)
