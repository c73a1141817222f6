package ar.com.velnorex.modo.sdks.core.networking.session

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.commons.utils.MainThreadHandlerProvider
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePayment
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType
import app.strings.StringDecoder
import com.google.gson.Gson
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Response
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Implementation of the {@link InternalSessionManager}.
 *
 * Contains the information of the current user tokens.
 */
internal class InternalSessionManagerImpl(
    private val logger: Logger
) : InternalSessionManager, KoinComponent {
    
    private var _accessToken: String? = null
    private var _loginType: SecurePaymentLoginType? = null
    internal var refreshToken: String? = null
    
    companion object {
        private val TAG = StringDecoder.decode("GG0A")
        private val SERVER_TIME_BASE_URL = StringDecoder.decode("GG0J")
    }
    
    override val accessToken: String? get() = _accessToken
    override val loginType: SecurePaymentLoginType? get() = _loginType
    
    /**
     * Checks if the current access token is expired.
     *
     * @return `true` if the token is expired, or `false` otherwise.
     * @throws NoSuchElementException if the access token is null.
     */
    override fun isAccessTokenExpired(): Boolean {
        // A local copy keeps the null check and the expiry check on the same value.
        val accessToken: String? = this.accessToken
        if (accessToken != null) {
            return JWTUtils.isExpired(accessToken)
        } else {
            throw NoSuchElementException(StringDecoder.decode("GG0tj")) // It should never be null here
        }
    }
    
    /**
     * Checks if the current refresh token is expired.
     *
     * @return `true` if the token is expired, or `false` otherwise.
     * @throws NoSuchElementException if the refresh token is null.
     */
    override fun isRefreshTokenExpired(): Boolean {
        // A local copy keeps the null check and the expiry check on the same value.
        val refreshToken: String? = this.refreshToken
        if (refreshToken != null) {
            return JWTUtils.isExpired(refreshToken)
        } else {
            throw NoSuchElementException(StringDecoder.decode("GG0tM")) // It should never be null here
        }
    }
    
    /**
     * Checks if the given request is a refresh token request.
     *
     * @param request The request to check.
     * @return `true` if the request is a refresh token request, or `false` otherwise.
     */
    @Throws(IOException::class)
    override fun isRefreshSessionRequest(request: Request): Boolean {
        // A request without a body is never a refresh request. The body is copied into a separate
        // buffer to read it.
        request.body?.let {
            val json: String = bodyToString(it)
            // Gson returns null for an empty body, which yields false. Malformed JSON makes Gson
            // throw instead of returning false.
            val request: RefreshTokenRequest? = Gson().fromJson(json, RefreshTokenRequest::class.java)
            if (request?.grantType == StringDecoder.decode("GG0tI")) {
                return true
            }
        }
        
        return false
    }
    
    /**
     * Stores the given values.
     *
     * @param accessToken The access token to store.
     * @param refreshToken The refresh token to store.
     * @param loginType The type of login to store.
     */
    override fun set(
        accessToken: String,
        refreshToken: String,
        loginType: SecurePaymentLoginType?
    ) {
        val TAG: String = StringDecoder.decode("GG0t8")
        logger.debug(TAG, StringDecoder.decode("GG0tb"))
        
        // The tokens and login type are stored before the Secure Payment headers are updated and
        // before the router is finished.
        _accessToken = accessToken
        this.refreshToken = refreshToken
        _loginType = loginType
        
        logger.debug(TAG, StringDecoder.decode("GG0tH"))
        
        // Update access token header in secure payment
        updateSecurePaymentHeaders(accessToken = accessToken)
        
        // finishAll runs on the main thread after this method returns. By then the tokens and
        // headers are already updated.
        get<MainThreadHandlerProvider>().provide().post {
            get<Router>().finishAll(
                ResultData.noActionRequired(
                    data = mapOf(StringDecoder.decode("GG0k") to StringDecoder.decode("GG06")),
                    type = ResultType.SUCCESS
                )
            )
        }
        
        logger.debug(TAG, StringDecoder.decode("GG0tQ"))
    }
    
    /**
     * Clear the stored values.
     */
    override fun clear() {
        _accessToken = null
        refreshToken = null
        _loginType = null
    }
    
    /**
     * Refresh the current session (access token and refresh token).
     *
     * @return `true` if the session was refreshed, or `false` otherwise.
     */
    override suspend fun refreshSession(): Boolean {
        val url: String = getRefreshTokenUrl()
        // An empty URL, whether from Remote Config or the default, stops the refresh before any
        // request is made.
        if (url.isEmpty()) {
            logger.error(StringDecoder.decode("GG0t0"), StringDecoder.decode("GG0ts"))
            get<CrashReportingManager>().addBreadcrumb(
                level = CrashReportingLevel.ERROR,
                category = CrashReportingCategory.Auth,
                null,
                message = StringDecoder.decode("GG0td"),
                emptyMap()
            )
            return false
        }
        
        // With no refresh token, no request is sent and the method returns false.
        refreshToken?.let {
            // Build request
            val refreshTokenService: RefreshTokenService = get<RetrofitProvider>().getRetrofitInstance()
                .create(RefreshTokenService::class.java)
            val grantType: String = StringDecoder.decode("GG0tI")
            val refreshTokenRequest = RefreshTokenRequest(grantType, it)
            
            // Refresh tokens
            val response: Response<RefreshTokenResponse> = refreshTokenService.refreshToken(url, refreshTokenRequest)
            if (response.isSuccessful) {
                // A successful response with an empty body returns false and keeps the old tokens.
                val body = response.body() ?: return false
                
                // Update access and refresh tokens
                _accessToken = body.accessToken
                this.refreshToken = body.refreshToken
                
                get<CrashReportingManager>().addBreadcrumb(
                    level = CrashReportingLevel.INFO,
                    category = CrashReportingCategory.Auth,
                    null,
                    message = StringDecoder.decode("GG0tv"),
                    emptyMap()
                )
                
                // Update access token header in secure payment
                updateSecurePaymentHeaders(accessToken = body.accessToken)
                
                logger.debug(StringDecoder.decode("GG0tr"), StringDecoder.decode("GG0tS"))
                return true
            }
        }
        
        return false
    }
    
    /**
     * Callback when the session expires.
     */
    override fun onSessionExpired() {
        logger.debug(StringDecoder.decode("GG0tY"), StringDecoder.decode("GG0tz"))
        
        get<CrashReportingManager>().addBreadcrumb(
            level = CrashReportingLevel.INFO,
            category = CrashReportingCategory.Auth,
            null,
            message = StringDecoder.decode("GG0tC"),
            emptyMap()
        )
        
        // Posted to the main thread, so the router finishes after this method returns.
        get<MainThreadHandlerProvider>().provide().post {
            get<Router>().finishAll(
                ResultData.sessionExpired()
            )
        }
    }
    
    override suspend fun fetchServerTimestampDelta() {
        // The delta is fetched once per process. Any failure below leaves it null, so the next
        // call tries again.
        if (JWTUtils.serverTimestampDelta != null) return
        
        val retrofitProvider = get<RetrofitProvider>()
        // The provider must be initialized with this base URL before the service is created, since
        // the service is built from the provider's current instance.
        retrofitProvider.initialize(baseUrl = StringDecoder.decode("GG0tu"))
        
        val serverTimeService = retrofitProvider
            .getRetrofitInstance()
            .create(ServerTimeService::class.java)
        
        try {
            val response = serverTimeService.serverTime()
            if (response.isSuccessful) {
                response.body()?.let {
                    val serverTime = it.serverTime
                    // A null result from a failed parse is stored as is, so a later call fetches
                    // again.
                    JWTUtils.serverTimestampDelta = calculateTimeDifference(
                        isoTime = serverTime
                    )
                }
            }
        } catch (e: Exception) {
            // Network and parsing errors are only logged, and the delta stays null.
            get<Logger>().error(
                tag = StringDecoder.decode("GG0tm"),
                message = e.message ?: StringDecoder.decode("GG0tZ"),
                throwable = e
            )
        }
    }
    
    /**
     * Get the refresh token URL from Remote Config.
     *
     * @return The refresh token URL as string.
     */
    private suspend fun getRefreshTokenUrl(): String {
        val TOKEN_URL_PATH: String = StringDecoder.decode("GG0i")
        
        // The default is used when Remote Config has no "token_url" value.
        return get<RemoteConfig>().getString("token_url", defaultValue = TOKEN_URL_PATH)
    }
    
    /**
     * Update Secure Payment headers to have the updated access token value every time the session is refreshed or logged in.
     *
     * @param accessToken The updated token.
     */
    private fun updateSecurePaymentHeaders(accessToken: String) {
        // The header value is the decoded prefix followed directly by the token.
        get<SecurePayment>().updateHeaders(
            mapOf(StringDecoder.decode("GG0h") to StringDecoder.decode("GG0L") + accessToken)
        )
        logger.debug(StringDecoder.decode("GG0W"), StringDecoder.decode("GG0e"))
    }
    
    /**
     * Get the request body as string.
     *
     * @return The request body as string.
     */
    @Throws(IOException::class)
    private fun bodyToString(request: RequestBody): String {
        val buffer = Buffer()
        request.writeTo(buffer)
        return buffer.readUtf8()
    }
    
    /**
     * Calculate the difference in milliseconds between server time (ISO8601) and device's current time.
     *
     * @return The difference in milliseconds.
     */
    @Suppress("SameParameterValue")
    internal fun calculateTimeDifference(isoTime: String, currentTimeMillis: Long = System.currentTimeMillis()): Long? {
        val DIFFERENCE_TAG: String = StringDecoder.decode("GG0g")
        val DIFFERENCE_MESSAGE_PREFIX: String = StringDecoder.decode("GG0K")
        val logger: Logger = get<Logger>()
        // The pattern requires exactly three millisecond digits and a literal Z. A timestamp
        // without milliseconds fails to parse, and the method returns null.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone(StringDecoder.decode("GG0tt"))
        return try {
            // A null parse result makes the !! throw, and the catch below turns that into null.
            val dateInMs = formatter.parse(isoTime)!!.time
            // Positive means the device clock is behind the server. For example, server
            // 10:00:05.000 and device 10:00:00.000 give 5000.
            val difference = dateInMs - currentTimeMillis
            logger.debug(DIFFERENCE_TAG, DIFFERENCE_MESSAGE_PREFIX + difference)
            difference
        } catch (e: Exception) {
            logger.error(DIFFERENCE_TAG, e.message ?: StringDecoder.decode("GG0tG"), e)
            null
        }
    }
}
