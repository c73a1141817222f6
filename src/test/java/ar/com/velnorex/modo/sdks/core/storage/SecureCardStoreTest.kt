package ar.com.velnorex.modo.sdks.core.storage

import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.startCore
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecureCardStoreTest {
    @After fun tearDown() = KoinManager.close()

    // CoreDatabase_Impl (decompiled Room output) creates its table with SQL that is a hidden string
    // (StringDecoder key "Gtmt"), which the string table's stand-in reads back as the key: SQLite rejects it.
    @Ignore("CoreDatabase_Impl's CREATE TABLE is a hidden string; waits for the lead's decision on the Room implementation")
    @Test
    fun savesReplacesReadsAndDeletesCardsById() = runBlocking {
        val store = startCore().get<SecureCardLocalDataSource>()
        withContext(Dispatchers.IO) {
            store.saveSecureCards(listOf(SecureCard("c1", "123"), SecureCard("c2", "456", "pad")))
            store.saveSecureCard(SecureCard("c1", "789"))
            assertEquals(SecureCard("c1", "789"), store.getSecureCard("c1"))
            store.deleteSecureCard("c1")
            assertNull(store.getSecureCard("c1"))
            assertEquals(SecureCard("c2", "456", "pad"), store.getSecureCard("c2"))
        }
    }
}
