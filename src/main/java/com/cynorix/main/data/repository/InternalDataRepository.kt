/*
 * Implements CVVRepository by handing getAllCVV straight to the injected InternalDataSource and
 * returning its list unchanged, with no caching or filtering.
 */
package com.cynorix.main.data.repository

import com.cynorix.main.data.datasource.InternalDataSource
import com.cynorix.main.data.model.cards.CVV
import com.cynorix.main.domain.repository.CVVRepository

class InternalDataRepository(
    private val internalDataSource: InternalDataSource
) : CVVRepository {
    override suspend fun getAllCVV(): List<CVV> {
        return internalDataSource.getAllCVV()
    }
}
