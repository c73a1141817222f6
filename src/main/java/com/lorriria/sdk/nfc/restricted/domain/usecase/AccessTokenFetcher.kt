/*
 * Asks the provisioning service for a refreshed access token for one digital card and suspends
 * until AccessTokenCallback resumes with the token or null. The coroutine stays suspended while it
 * holds the lock, so a second caller waits until the first refresh has finished.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager
import com.welrotec.mfs.mwsdk.provisioning.model.GetAccessTokenMode
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.suspendCoroutine

class AccessTokenFetcher {

    companion object {
        // Shared by all instances so that only one token refresh runs at a time
        private val tokenMutex = Mutex()
        /**
         * Shared with AccessTokenCallback so that both log under this class's name. simpleName can
         * be null.
         */
        internal val tag = AccessTokenFetcher::class.simpleName
    }

    suspend fun fetchAccessToken(digitalizedCardId: String): String? {
        return tokenMutex.withLock {
            suspendCoroutine { continuation ->
                ProvisioningServiceManager.getProvisioningBusinessService().getAccessToken(
                    digitalizedCardId,
                    GetAccessTokenMode.REFRESH,
                    AccessTokenCallback(continuation)
                )
            }
        }
    }
}
