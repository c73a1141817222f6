/*
 * Turns the provisioning service's listener callbacks into the result of a suspended coroutine.
 * Each callback logs its outcome under the fetcher's tag and resumes the held continuation once:
 * with the token on success, or with null on an error or a null token.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import app.strings.StringDecoder
import com.welrotec.mfs.mwsdk.provisioning.listener.AccessTokenListener
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AccessTokenCallback(private val continuation: Continuation<String?>) : AccessTokenListener {
    override fun onError(digitalCardId: String, error: ProvisioningServiceError) {
        NfcLogger.b(AccessTokenFetcher.tag, StringDecoder.decode("GC5s") + error.errorMessage)
        // An error resumes with null rather than throwing, so the fetcher's caller gets null
        // instead of an exception.
        continuation.resume(null)
    }

    override fun onSuccess(digitalCardId: String, accessToken: String?) {
        if (accessToken != null) {
            NfcLogger.a(AccessTokenFetcher.tag, StringDecoder.decode("GC5I"))
            continuation.resume(accessToken)
        } else {
            NfcLogger.b(AccessTokenFetcher.tag, StringDecoder.decode("GC5v"))
            continuation.resume(null)
        }
    }
}
