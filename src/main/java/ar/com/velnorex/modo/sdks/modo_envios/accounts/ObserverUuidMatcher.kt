/*
 * A predicate that matches any observer whose uuid equals the target's uuid, so a different
 * instance with the same uuid also matches.
 */
package ar.com.velnorex.modo.sdks.modo_envios.accounts

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListObserver

class ObserverUuidMatcher(
    private val targetObserver: AccountListObserver
) : (AccountListObserver) -> Boolean {
    override fun invoke(observer: AccountListObserver): Boolean {
        return observer.uuid == targetObserver.uuid
    }
}
