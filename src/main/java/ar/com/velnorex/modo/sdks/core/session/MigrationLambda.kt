/*
 * Exposes the session manager's secure storage migration step as a suspend function over
 * CoroutineScope, so a coroutine builder can launch it.
 */
package ar.com.velnorex.modo.sdks.core.session

import ar.com.velnorex.modo.sdks.core.networking.session.SessionManagerImpl

import kotlinx.coroutines.CoroutineScope

internal class MigrationLambda(
    private val owner: SessionManagerImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.secureStorageMigrator.performMigrationIfNeeded()
    }
}
