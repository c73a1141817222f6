/*
 * Contract for reading all stored CVV records from a local source.
 */
package com.cynorix.main.data.datasource

import com.cynorix.main.data.model.cards.CVV

interface InternalDataSource {
    suspend fun getAllCVV(): List<CVV>
}
