/*
 * Deletes the stored secure card for one fixed id when invoked from a coroutine.
 */
package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXStorageHandler

class DeleteSecureCardAction(
  private val cardId: String,
) {
    suspend operator fun invoke(){
        CYNORIXStorageHandler.deleteSecureCard(cardId)
    }
}
