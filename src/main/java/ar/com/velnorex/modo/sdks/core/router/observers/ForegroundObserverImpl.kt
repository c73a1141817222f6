/*
 * Refreshes the session when the app returns to the foreground. registerObserver attaches this
 * object to the process lifecycle, and onStart launches a refresh on a background scope when the
 * device is online and the token has expired. unregisterObserver cancels pending refreshes and
 * detaches. The isFirstRegistration flag, shared by onStart and both register calls, turns the
 * first onStart after attaching into a no-op.
 */
package ar.com.velnorex.modo.sdks.core.router.observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import ar.com.velnorex.modo.sdks.core.commons.extensions.isOnline
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ForegroundObserverImpl(
    private val sessionManager: SessionManager,
    val internalSessionManager: InternalSessionManager,
    private val logger: Logger
) : ForegroundObserver, DefaultLifecycleObserver {

    companion object {
        @JvmField
        internal val TAG = StringDecoder.decode("t6t")
    }

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later foreground
     * returns can still launch refreshes; the IO dispatcher keeps the network call off the main
     * thread.
     */
    internal var coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var isFirstRegistration = true

    /**
     * Cancelling stops any refresh still running, and a cancelled scope launches nothing more, so
     * a new one must replace it.
     */
    private fun restartScope() {
        coroutineScope.cancel(StringDecoder.decode("t6Z"))
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isFirstRegistration) {
            isFirstRegistration = false
            return
        }

        logger.debug(StringDecoder.decode("t6j"), StringDecoder.decode("t6E"))
        // Check token validity on session managers
        if (sessionManager.isOnline()) {
            if (internalSessionManager.isAccessTokenExpired()) {
                coroutineScope
                    .launch {
                        internalSessionManager.refreshSession()
                    }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.debug(StringDecoder.decode("t6M"), StringDecoder.decode("t6Y"))
    }

    override fun registerObserver() {
        val lifeCycle = ProcessLifecycleOwner.get().lifecycle
        lifeCycle.addObserver(this)
        // To avoid execute onStart twice the first time as seems to be calling onStart the first time you subscribe
    }

    override fun unregisterObserver() {
        restartScope()
        val lifeCycle = ProcessLifecycleOwner.get().lifecycle
        lifeCycle.removeObserver(this)
        // Resetting the flag makes the next registration skip its first onStart as well.
        isFirstRegistration = true
    }
}
