/*
 * Singleton that gives transport code bank and session facts through a BankInfoProvider and a
 * SessionManager, both injected lazily by Koin on first use. It also keeps one mutable route id,
 * shared by every caller for as long as the object lives.
 */
package ar.com.velnorex.modo.sdks.transporte.utils

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProvider
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object MODOTransportHelper : KoinComponent {
    
    private val bankInfoProvider: BankInfoProvider by inject()
    private val sessionManager: SessionManager by inject()
    
    suspend fun getBankName(): String {
        // A null bank name from the provider is replaced by decoded default text.
        return bankInfoProvider.getBankName() ?: StringDecoder.decode("GECQ")
    }

    private var currentRouteId: String? = null

    /**
     * Reading before any assignment returns decoded default text, because the backing field starts
     * as null.
     */
    var routeId: String
        get() = currentRouteId ?: StringDecoder.decode("GECy")
        set(value) {
            currentRouteId = value
        }

    /**
     * Check if App is MODO installed or bancaria by its bank id
     */
    fun isModoApp(): Boolean {
        val issuer = bankInfoProvider.getBankId()
        // A null or empty bank id counts as true, as does an id equal to the decoded value.
        return issuer.isNullOrEmpty() || issuer == StringDecoder.decode("GECF")
    }

    /**
     * Check if the session is offline
     */
    fun isOffline(): Boolean {
        return sessionManager.isOffline()
    }

    /**
     * Check if the login type is not biometric
     */
    fun isOfflineLoginTypeInvalid(): Boolean {
        // Any login type other than BIOMETRIC makes this return true.
        return sessionManager.getLoginType() != SecurePaymentLoginType.BIOMETRIC
    }
}
