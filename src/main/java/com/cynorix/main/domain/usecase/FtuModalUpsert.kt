/*
 * Stores a user's first-time modal flag and reports through the callback whether the write went
 * through.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

suspend fun InsertFtuModalDataBaseUseCase.upsertFtuModal(
    userId: String,
    callback: (Boolean) -> Unit,
) {
    try {
        val modal =
            GetFtuModalFromDataBaseUseCase(
                userId, ftuModalRepository, dispatcherProvider.IO(),
            )()
        // With no stored entry, a new entry is inserted with the flag true; an existing entry is
        // updated to false.
        if (modal == null) {
            ftuModalRepository.insertFirstTimeFtuModal(
                FtuModalEntity(userId, true),
            )
        } else {
            ftuModalRepository.updateFirstTimeFtuModal(
                FtuModalEntity(userId, false),
            )
        }
    } catch (e: Exception) {
        // Any failure while reading or writing reports false and returns before the success path.
        callback(false)
        return
    }
    try {
        callback(true)
    } catch (e: Exception) {
        // If the callback throws on true, it is called again with false.
        callback(false)
    }
}
