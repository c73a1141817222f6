package ar.com.velnorex.modo.sdks.core.networking.session

import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType
import org.json.JSONException

/**
 * The interface in charge of storing the app token and cleaning the session
 */
interface SessionManager {

    /** checks if there's anything stored in memory **/
    fun isSet(): Boolean

    /** checks the validity of the token stored (hasn't expired) **/
    fun isValid(): Boolean

    /** whether the session is offline **/
    fun isOffline(): Boolean

    /**
     * Declared to throw JSONException, so Java callers must catch it. It suspends, so it must be
     * called from a coroutine, and loginType defaults to null when it is left out.
     */
    @Throws(JSONException::class)
    suspend fun set(
        accessToken: String,
        refreshToken: String,
        loginType: SecurePaymentLoginType? = null
    )

    /** gets the current session bank ID **/
    fun getBankId(): String?

    /** gets user ID from JWT access token linked to session **/
    fun getUserId(): String?

    /** gets login type linked to session **/
    fun getLoginType(): SecurePaymentLoginType?

    /**
     * Clears everything in memory
     * */
    fun signOut()

    /**
     * Terminates current session
     * */
    fun finishCurrentSession()

    /**
     * Sets an offline session if it is allowed
     * */
    fun setOfflineIfAllowed(loginType: SecurePaymentLoginType): Boolean
}
