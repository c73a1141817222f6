/*
 * Registers five decoded route keys with the router, all mapped to CynoRixActivity. It then starts
 * a fresh MODOPagosSource session and sets its securePaymentEnabled flag from a remote config
 * boolean that defaults to false. It may copy stored CVVs into the secure card store, and finally
 * fetches configuration through the provider. A preference flag, which reads as true when absent,
 * keeps the migration active until one batch save succeeds.
 */
package com.cynorix.main.main

import android.util.Log
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import app.strings.StringDecoder
import com.cynorix.main.data.SharedPreferencesManager
import com.cynorix.main.domain.repository.CVVRepository
import com.cynorix.main.presentation.CynoRixActivity
import com.cynorix.main.presentation.providers.PagosConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MODOPagosInitializerImpl(
    private val router: Router,
    private val cvvRepository: CVVRepository,
    private val secureCardLocalDataSource: SecureCardLocalDataSource,
    private val preferencesManager: SharedPreferencesManager,
    private val pagosConfigProvider: PagosConfigProvider
) : MODOPagosInitializer, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, at the getBool call in setup, rather than passed in
     * through the constructor.
     */
    private val remoteConfig: RemoteConfig by inject()

    /**
     * A CVV is copied only if its value is non-null and the store has no card with that id. For
     * example, with A (cvv set), B (cvv null) and C (already stored), only A is saved.
     */
    private suspend fun migrateCvvToCoreDatabase() {
        val shouldMigrate = preferencesManager.readBoolean(SharedPreferencesManager.Key.MIGRATE_CVV_KEY, true)
        if (!shouldMigrate) return
        val cvvsToMigrate: List<SecureCard> = cvvRepository.getAllCVV()
            .filter { it.cvv != null }
            .filter { cvv ->
                secureCardLocalDataSource.getSecureCard(cvv.cardId) == null
            }
            .map { cvv ->
                SecureCard(
                    cardId = cvv.cardId,
                    cvv = cvv.cvv!!
                )
            }
        // With nothing to copy, the flag stays true, so this check runs again on the next setup.
        if (cvvsToMigrate.isEmpty()) return
        // A failed save is logged and not rethrown, so setup still continues. The flag is then
        // left true, and the next setup tries again.
        try {
            secureCardLocalDataSource.saveSecureCards(cvvsToMigrate)
            preferencesManager.save(SharedPreferencesManager.Key.MIGRATE_CVV_KEY, false)
        } catch (e: Exception) {
            Log.e(StringDecoder.decode("GsMj"), StringDecoder.decode("GsME"), e)
        }
    }

    override suspend fun setup(migrateCvv: Boolean) {
        router.registerRoutes(
            mapOf(
                StringDecoder.decode("GsMM") to CynoRixActivity::class.java,
                StringDecoder.decode("GsMY") to CynoRixActivity::class.java,
                StringDecoder.decode("GsMz") to CynoRixActivity::class.java,
                StringDecoder.decode("GsMC") to CynoRixActivity::class.java,
                StringDecoder.decode("GsMR") to CynoRixActivity::class.java,
            )
        )
        // Must run before the session is read on the next line. It replaces any previous session,
        // which drops its earlier securePaymentEnabled value; that value is set again just below.
        MODOPagosSource.init()
        val session = MODOPagosSource.session
        session.securePaymentEnabled = remoteConfig.getBool(StringDecoder.decode("GsM0"), default = false)
        if (migrateCvv) {
            migrateCvvToCoreDatabase()
        }
        pagosConfigProvider.fetchAll()
    }

}
