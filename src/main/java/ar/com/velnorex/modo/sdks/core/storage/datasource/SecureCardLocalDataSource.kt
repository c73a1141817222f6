package ar.com.velnorex.modo.sdks.core.storage.datasource

import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard

/**
 * Local data source manager for secure cards
 *
 * Provides methods to store, access and delete a list of [SecureCard].
 */
interface SecureCardLocalDataSource {
    /**
     * Persists a secure card
     *
     * @param secureCard the [SecureCard] to be saved
     */
    suspend fun saveSecureCard(secureCard: SecureCard)

    /**
     * Persists a list of secure cards
     *
     * @param secureCards the list of [SecureCard] to be saved
     */
    suspend fun saveSecureCards(secureCards: List<SecureCard>)

    /**
     * Retrieve a secure card
     *
     * @param cardId the card id
     * @return the stored [SecureCard] or null if not found
     */
    suspend fun getSecureCard(cardId: String): SecureCard?

    /**
     * Delete a secure card
     *
     * @param cardId the card id
     */
    suspend fun deleteSecureCard(cardId: String)
}
