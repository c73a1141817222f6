/*
 * Extends the shared account fields with the data shown for each selectable account: an id,
 * optional hash, balance, limits and texts, plus favorite and sending flags.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.currency.Currency

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property when parcelling, including the nullable ones, so an
 * absent balance, limit or tooltip comes back as null.
 */
@Parcelize
data class SelectorAccount(
    val id: String,
    val cbuHash: String?,
    override val lastDigits: String,
    override val type: AccountType,
    override val currency: Currency,
    override val bank: Bank,
    val balance: Balance?,
    val limits: SelectorAccountLimits?,
    val isFavorite: Boolean,
    val isAbleToSend: Boolean,
    val additionalText: AdditionalText?,
    val tooltip: TooltipError?
) : BaseAccount(lastDigits = lastDigits, type = type, currency = currency, bank = bank)
