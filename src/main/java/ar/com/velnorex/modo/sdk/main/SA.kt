/*
 * Runs zero-argument methods on a lazily resolved instance by reflection, with method names from
 * decoded strings; i, j and r each forward to invoke, which reports a SecurityException raised by
 * the target to LogsHandler.
 */
package ar.com.velnorex.modo.sdk.main

import android.util.Log
import ar.com.velnorex.modo.sdk.continuation.ObjectInstanceLookupLambda
import app.strings.StringDecoder
import kotlin.collections.emptyList

/**
 * Calls methods of a lazily resolved SDK instance via reflection and reports
 * security exceptions raised by those calls to [LogsHandler].
 */
object SA {

    private val LOG_TAG = StringDecoder.decode("tvt")

    /**
     * Kotlin lazy runs the lookup once on first access and keeps its result, null included.
     */
    private val instance: Any? by lazy(ObjectInstanceLookupLambda.instance)

    private fun invoke(function: String, vararg parameters: Any?) {
        try {
            if (instance == null) {
                Log.e("SA", ">>> Instance is null when it shouldn't. SDK will not be called")
            }

            // With no parameter types given, only a zero-argument method declared directly on the
            // instance's class matches.
            instance!!::class.java.getDeclaredMethod(function)
                .apply {
                    isAccessible = true
                }.invoke(instance, *parameters)
        } catch (exception: Exception) {
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // SecurityException is found as the cause; any other exception is swallowed.
            if (exception.cause is SecurityException) {
                val securitySupervisionException = exception.cause as SecurityException
                LogsHandler.logSecurityScan(
                    securitySupervisionException.message?.split(StringDecoder.decode("tvT")) ?: emptyList()
                )
            }
        }
    }

    fun i() {
        invoke(StringDecoder.decode("tvu"))
    }

    fun j() {
        invoke(StringDecoder.decode("tvZ"))
    }

    fun r() {
        invoke(StringDecoder.decode("tvm"))
    }
}
