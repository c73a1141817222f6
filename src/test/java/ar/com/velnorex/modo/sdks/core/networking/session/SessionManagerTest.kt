/*
 * Exercises the session manager on a Koin graph built by startCore. set rejects an expired access
 * token, and it also rejects a token whose claims come from a bare map rather than sessionClaims.
 * It accepts a fresh pair and reads the user and bank ids from the subject and member claims. The
 * public and internal managers come from the same graph, so tokens written through
 * InternalSessionManager.set change what SessionManager reports. Once tokens are set, validity
 * follows from token lifetimes, and finishCurrentSession clears everything.
 */
package ar.com.velnorex.modo.sdks.core.networking.session

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.appToken
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.sessionClaims
import ar.com.velnorex.modo.sdks.core.startCore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    /**
     * KoinManager.close ends the graph startCore built, so each test starts from a fresh one.
     */
    @After fun tearDown() = KoinManager.close()

    /**
     * Runs block to completion and returns the SessionManagerError it throws, or null when it
     * finishes. Any other exception still escapes and fails the test.
     */
    private fun rejection(block: suspend () -> Unit): Throwable? =
        try { runBlocking { block() }; null } catch (e: SessionManagerError) { e }

    @Test
    fun acceptsOnlyUsableTokensOfAnEnvironmentAndStaysValidWhileTheRefreshTokenLives() = runBlocking {
        val koin = startCore()
        val sessionManager = koin.get<SessionManager>()
        val internal = koin.get<InternalSessionManager>()
        val member = "https://auth.velnorex.com.ar/member"
        val subject = "https://auth.velnorex.com.ar/subject"

        // The error is compared by identity, so ExpiredAccessToken must be a single shared object.
        // This failed set and the next one must leave no session behind.
        assertSame(SessionManagerError.ExpiredAccessToken, rejection { sessionManager.set(appToken(sessionClaims(20)), "r") })
        // Holds one decoded key set to an hour from now in epoch seconds. The token is not
        // expired, yet set still rejects it with InvalidEnvironment.
        val noEnvironment = mapOf(StringDecoder.decode("GG0a") to System.currentTimeMillis() / 1000 + 3600)
        assertSame(SessionManagerError.InvalidEnvironment, rejection { sessionManager.set(appToken(noEnvironment), "r") })
        assertFalse(sessionManager.isSet())

        // The refresh token is itself a token with a two-hour lifetime. The access token carries
        // the member and subject claims that getBankId and getUserId return.
        sessionManager.set(appToken(sessionClaims(3600, member to "bank-3", subject to "user-7")), appToken(sessionClaims(7200)))
        assertTrue(sessionManager.isSet() && sessionManager.isValid() && !sessionManager.isOffline())
        assertEquals("user-7", sessionManager.getUserId())
        assertEquals("bank-3", sessionManager.getBankId())

        // The access token expired a minute ago while the refresh token still has two hours, and
        // isValid still reports true.
        internal.set(appToken(sessionClaims(-60)), appToken(sessionClaims(7200)))
        assertTrue("an expired access token with a live refresh token", sessionManager.isValid())
        // With both tokens expired, the session is no longer valid.
        internal.set(appToken(sessionClaims(-60)), appToken(sessionClaims(-60)))
        assertFalse(sessionManager.isValid())

        // Clears the stored tokens, so isSet turns false and the claim readers return null.
        sessionManager.finishCurrentSession()
        assertFalse(sessionManager.isSet())
        assertNull(sessionManager.getUserId())
    }
}
