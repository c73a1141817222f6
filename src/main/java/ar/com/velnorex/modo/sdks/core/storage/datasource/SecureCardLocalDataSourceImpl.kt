/*
 * Wraps SecureCardDao for coroutine callers and turns each write result into either a debug
 * breadcrumb or an error breadcrumb plus a thrown Exception. Reads pass straight through and
 * return null for an unknown id. A CrashReportingManager is fetched from Koin on each write, only
 * after the DAO call returns. If the DAO itself throws, no breadcrumb is recorded.
 */
package ar.com.velnorex.modo.sdks.core.storage.datasource

import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implementation of [SecureCardLocalDataSource]
 *
 */
class SecureCardLocalDataSourceImpl(
    private val secureCardDao: SecureCardDao,
) : SecureCardLocalDataSource, KoinComponent {

    override suspend fun saveSecureCard(secureCard: SecureCard) {
        val number = secureCardDao.saveSecureCard(secureCard)
        // Resolved per call rather than held in a field, so Koin must be started before any write
        // runs.
        val crashReportingService = get<CrashReportingManager>()

        // A row id of 0 is the only value treated as failure here.
        if (number != 0L) {
            crashReportingService.addBreadcrumb(CrashReportingLevel.DEBUG, CrashReportingCategory.Storage, null, StringDecoder.decode("Gtum"), emptyMap())
        } else {
            crashReportingService.addBreadcrumb(CrashReportingLevel.ERROR, CrashReportingCategory.Storage, null, StringDecoder.decode("Gtuj"), emptyMap())
            throw Exception(StringDecoder.decode("GtuE"))
        }
    }

    override suspend fun saveSecureCards(secureCards: List<SecureCard>) {
        val numbers = secureCardDao.saveSecureCards(secureCards)
        val crashReportingService = get<CrashReportingManager>()

        // Both checks must pass. An empty list gives zero ids, which passes and records the debug
        // breadcrumb. Three cards with ids [4, 0, 6] fail and throw.
        if (secureCards.size == numbers.size && numbers.none { it == 0L }) {
            crashReportingService.addBreadcrumb(CrashReportingLevel.DEBUG, CrashReportingCategory.Storage, null, StringDecoder.decode("GtuD"), emptyMap())
        } else {
            crashReportingService.addBreadcrumb(CrashReportingLevel.ERROR, CrashReportingCategory.Storage, null, StringDecoder.decode("GtuM"), emptyMap())
            throw Exception(StringDecoder.decode("GtuY"))
        }
    }

    override suspend fun getSecureCard(cardId: String): SecureCard? {
        return secureCardDao.getSecureCard(cardId)
    }

    override suspend fun deleteSecureCard(cardId: String) {
        val number = secureCardDao.deleteSecureCard(cardId)
        val crashReportingService = get<CrashReportingManager>()

        // Deleting an id that has no stored row removes 0 rows, so it records an error and throws
        // rather than succeeding silently.
        if (number != 0) {
            crashReportingService.addBreadcrumb(CrashReportingLevel.DEBUG, CrashReportingCategory.Storage, null, StringDecoder.decode("GtuT"), emptyMap())
        } else {
            crashReportingService.addBreadcrumb(CrashReportingLevel.ERROR, CrashReportingCategory.Storage, null, StringDecoder.decode("Gtuu"), emptyMap())
            throw Exception(StringDecoder.decode("GtuZ"))
        }
    }
}
