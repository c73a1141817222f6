/*
 * Initializes secure payment with the mapped login type and token, and records execution times. It
 * then binds the device only when initialization returned a non-null value.
 */
package ar.com.velnorex.modo.sdk.continuation

import android.content.Context

import ar.com.velnorex.modo.sdk.domain.model.LoginMethod
import ar.com.velnorex.modo.sdk.main.ExecutionTimeHelper
import ar.com.velnorex.modo.sdk.main.CYNORIXSecurePaymentHandler

class SecurePaymentBindingCoroutine(val context: Context,
    val loginType: LoginMethod, val token: String) {
    suspend operator fun invoke() {
        val initSuccess = CYNORIXSecurePaymentHandler.initialize(context,
            loginType.mapToSecurePaymentLoginType(), token)
        ExecutionTimeHelper.trackTimes()
        // A null result from initialize skips binding; trackTimes has already run either way.
        if (initSuccess != null) { CYNORIXSecurePaymentHandler.deviceBinding(context) }
    }
}
