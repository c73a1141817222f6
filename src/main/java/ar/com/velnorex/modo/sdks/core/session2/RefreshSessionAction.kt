/*
 * Refreshes the session through the observer's internal session manager. If refreshSession returns
 * false, it calls onSessionExpired on that same manager.
 */
package ar.com.velnorex.modo.sdks.core.session2

import ar.com.velnorex.modo.sdks.core.router.observers.ForegroundObserverImpl

internal class RefreshSessionAction(val observer: ForegroundObserverImpl) {

    /**
     * Refresh the session
     */
    suspend fun execute() {
        val refreshed = observer.internalSessionManager.refreshSession()

        if (!refreshed) {
            observer.internalSessionManager.onSessionExpired()
        }
    }
}
