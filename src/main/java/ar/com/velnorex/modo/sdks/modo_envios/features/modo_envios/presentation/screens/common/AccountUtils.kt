package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.ErrorLevel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.AccountInfoFormatted
import ar.com.velnorex.modo.sdks.modo_envios.accounts.CurrencyFormatFactory
import ar.com.velnorex.modo.sdks.modo_envios.accounts.NumberFormatFactory

import app.strings.StringDecoder

import java.text.NumberFormat

internal object AccountUtils {

    private val formatter: NumberFormat by lazy(NumberFormatFactory)
    private val availableLimitFormatter: NumberFormat by lazy(CurrencyFormatFactory)

    /**
     * Format balance for display in Amount component.
     */
    private fun formatBalanceForAmountComponent(balance: Double?): String? {
        return balance?.let {
            formatter.format(it)
        }
    }

    /**
     * Formats the account information into a presentation-friendly structure.
     *
     * @param account The account information from the domain layer.
     * @return A `AccountInfoFormatted` object containing the formatted details.
     */
    fun formatAccountInfo(account: SelectorAccount?): AccountInfoFormatted {
        // The same decoded fallback fills name, type, digits and image URL when the account or
        // field is null.
        val entity = StringDecoder.decode("GZKD")
        val name = account?.bank?.name ?: entity
        val type = account?.type?.label ?: entity
        val digits = account?.lastDigits ?: entity
        // For example, "Bank・Savings 1234" for bank "Bank", type "Savings" and last digits "1234".
        val fullName = "$name・$type $digits"
        val bankImageUrl = account?.bank?.imageUrl ?: entity
        // A missing number leaves balance null, which isBalanceLoading treats as still loading
        // unless an error message is set.
        val balance = account?.balance?.number?.let { formatBalanceForAmountComponent(balance = it) }
        val additionalTextType = account?.additionalText?.type
        val additionalTextText = account?.additionalText?.text
        val tooltipType = account?.tooltip?.type
        val tooltipText = account?.tooltip?.text
        return AccountInfoFormatted(
            fullName,
            bankImageUrl,
            balance,
            additionalTextType,
            additionalTextText,
            tooltipType,
            tooltipText,
        )
    }

    /**
     * Returns the formatted available limit if [currentAmount] exceeds [maxLimit].
     *
     * @param currentAmount The amount to check against the limit.
     * @param maxLimit The available limit of a transaction.
     * @return The formatted available limit or null if [currentAmount] doesn't exceed the limit.
     */
    fun getAvailableBalanceLimit(
        currentAmount: Double,
        maxLimit: Double
    ): String? {
        // The comparison is strict, so an amount equal to the limit returns null.
        return if (currentAmount > maxLimit) {
            availableLimitFormatter.format(maxLimit)
        } else {
            null
        }
    }

    fun isBalanceLoading(
        accountInfoFormatted: AccountInfoFormatted,
    ): Boolean {
        // Loading means no balance yet and no non-blank error message to show instead.
        return accountInfoFormatted.balance == null &&
            accountInfoFormatted.errorMessage.isNullOrBlank()
    }

    /**
     * Sorts the list of accounts according to business rules:
     * 1. Favorite accounts able to send.
     * 2. Accounts able to send with positive balance.
     * 3. Favorite accounts able to send with non-positive balance.
     * 4. Accounts able to send with non-positive balance.
     * 5. Accounts with warning.
     * 6. Accounts with error.
     * 7. Any other account (order preserved).
     *
     * @param accounts The list of accounts to sort.
     * @return A new list of accounts sorted according to the rules.
     */
    fun sortAccounts(accounts: List<SelectorAccount>): List<SelectorAccount> {
        // sortedWith is stable, so accounts that tie on every key keep their input order.
        // Descending on a Boolean puts true first.
        return accounts.sortedWith(
            compareByDescending<SelectorAccount> {
                it.isFavorite && it.isAbleToSend
            }.thenByDescending {
                // A null balance or number makes this false, so such accounts also fail the
                // non-positive checks below and rank after accounts that have a balance.
                it.isAbleToSend && it.balance?.number?.let { value -> value > 0 } == true
            }.thenByDescending {
                // Within the favorite-and-able group, this puts non-positive balances ahead of
                // null ones.
                it.isFavorite && it.isAbleToSend && it.balance?.number?.let { value -> value <= 0 } == true
            }.thenByDescending {
                it.isAbleToSend && it.balance?.number?.let { value -> value <= 0 } == true
            }.thenByDescending {
                it.additionalText?.type == ErrorLevel.WARNING.type
            }.thenByDescending {
                it.additionalText?.type == ErrorLevel.ERROR.type
            },
        )
    }
}
