/*
 * Saves a fixed list of secure cards through the storage handler when invoked from a coroutine.
 */
package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXStorageHandler
import ar.com.velnorex.modo.sdk.main.SecureCard

class SaveSecureCardsAction(
  private val cards: List<SecureCard>,
) {
    suspend operator fun invoke(){
        CYNORIXStorageHandler.saveSecureCards(cards)
    }
}
