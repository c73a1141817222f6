package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.cards.CVV

/**
 * Read-only contract over stored CVV entries; callers receive the whole list at once.
 */
interface CVVRepository {
    /**
     * Get all CVV.
     * @return List of CVV.
     */
    suspend fun getAllCVV(): List<CVV>
}
