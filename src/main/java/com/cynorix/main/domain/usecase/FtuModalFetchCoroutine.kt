/*
 * Reads the stored modal entry for this use case's user, or null.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

suspend fun GetFtuModalFromDataBaseUseCase.fetchFtuModal(): FtuModalEntity? {
    return ftuModalRepository.getFtuModal(userId)
}
