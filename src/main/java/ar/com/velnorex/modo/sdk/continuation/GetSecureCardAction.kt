/*
 * Suspending lookup of the secure card stored under one fixed id, returning the storage handler's
 * result.
 */
package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXStorageHandler

class GetSecureCardAction(
  private val cardId: String,
) {
    suspend operator fun invoke() = CYNORIXStorageHandler.getSecureCard(cardId)
}
