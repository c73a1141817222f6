package ar.com.velnorex.modo.sdk.main

import ar.com.velnorex.modo.sdk.domain.model.AccountBalanceData
import ar.com.velnorex.modo.sdk.domain.model.SecureCardData
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.model.AccountBalance
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves each data source from Koin on every call, so Koin must be started before any of these
 * methods runs.
 */
object CYNORIXStorageHandler : KoinComponent {

    /**
     * Delete a secure card from local storage by its card ID.
     *
     * @param cardId The ID of the card
     */
    @JvmStatic
    suspend fun deleteSecureCard(cardId: String) {
        // No result is returned, so callers cannot tell whether a card with this ID existed.
        val localDataSource = get<SecureCardLocalDataSource>()

        localDataSource.deleteSecureCard(cardId)
    }

    /**
     * Retrieve a secure card from local storage by its card ID.
     *
     * @param cardId The ID of the card
     * @return SecureCardData if found, null otherwise
     */
    @JvmStatic
    suspend fun getSecureCard(cardId: String): SecureCardData? {
        val localDataSource = get<SecureCardLocalDataSource>()

        // A missing card gives null; a found one is copied field by field into the public
        // SecureCardData type.
        return localDataSource.getSecureCard(cardId)?.let {
            SecureCardData(
                cardId = it.cardId,
                cvv = it.cvv,
                padding = it.padding
            )
        }
    }

    /**
     * Persist multiple account balances to local storage.
     *
     * @param accountBalances List of account balance data to save
     */
    @JvmStatic
    fun saveAccountBalances(accountBalances: List<AccountBalanceData>) {
        val localDataSource = get<AccountBalanceLocalDataSource>()

        // The whole list goes to the data source in one call; an empty input passes an empty list.
        localDataSource.save(
            accountBalances.map {
                AccountBalance(
                    cbuHash = it.cbuHash,
                    cbu = it.cbu,
                    balance = it.balance,
                    id = it.id
                )
            }
        )
    }

    /**
     * Persist multiple secure cards to local storage.
     *
     * @param secureCards List of secure card data to save
     */
    @JvmStatic
    suspend fun saveSecureCards(secureCards: List<SecureCardData>) {
        val localDataSource = get<SecureCardLocalDataSource>()

        // Converts to the storage model first so the data source never receives the public SDK
        // type.
        localDataSource.saveSecureCards(
            secureCards.map {
                SecureCard(
                    cardId = it.cardId,
                    cvv = it.cvv,
                    padding = it.padding
                )
            }
        )
    }
}
