/*
 * Describes one account entry in the carousel account selector: id, title, optional bank icon and
 * balance, plus loading, favorite, disabled and error states.
 */
package ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector

import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import app.strings.StringDecoder

data class AccountSelectorModel(
    val accountId: String,

    val title: String,

    val bankIconUrl: String? = null,

    val balance: String? = null,

    val currencySymbol: String = StringDecoder.decode("Gtqu"),

    val isLoadingBalance: Boolean = false,

    val isFavorite: Boolean = false,

    val isDisabled: Boolean = false,

    val errorLevel: AccountSelectorErrorLevel? = null,

    val errorMessage: String = StringDecoder.decode("GtqZ")
)
