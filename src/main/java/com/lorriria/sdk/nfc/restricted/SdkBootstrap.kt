package com.lorriria.sdk.nfc.restricted

import android.content.Context
import android.util.Log
import ar.com.velnorex.modo.sdks.core.nfc.OfflineTrackingModuleInitializer
import app.strings.StringDecoder
import org.koin.java.KoinJavaComponent

/** Initialization helpers for the SDK. */
object SdkBootstrap {
    private var initialized = false

    /** Empty function; calling it makes sure this class is loaded. */
    @JvmStatic
    fun noOp() {
        // Intentionally empty
    }

    /**
     * Initializes the offline tracking modules once. Errors are logged and the work is marked as
     * done either way.
     */
    suspend fun initializeOfflineTracking() {
        if (initialized.not()) {
            try {
                val moduleInitializerJava: OfflineTrackingModuleInitializer =
                    KoinJavaComponent.get(OfflineTrackingModuleInitializer::class.java)
                moduleInitializerJava.initializeOfflineTrackingModulesIfNeeded()
            } catch (t: Exception) {
                Log.e(
                    StringDecoder.decode("GCfk"),
                    StringDecoder.decode("GCf6"),
                    t,
                )
            }
            // The flag is set outside the try, so a failed attempt still counts as done and later
            // calls do not retry it.
            initialized = true
        }
    }

    /** Calls setupCYNORIX of CYNORIXInternalSetupBridge via reflection. */
    fun setupSdkInternal(
        context: Context
    ) {
        try {
            // Use reflection to call CYNORIXInternalSetupBridge.setupCYNORIX
            val bridgeClass =
                Class.forName(
                    "ar.com.velnorex.modo.sdk.main.CYNORIXInternalSetupBridge"
                )
            val setupMethod = bridgeClass.getMethod(
                "setupCYNORIX",
                Context::class.java
            )
            // The receiver is null because setupCYNORIX is invoked as a static method. Any
            // exception it throws ends up in the catch below.
            setupMethod.invoke(null, context)
        } catch (e: Exception) {
            Log.e(
                StringDecoder.decode("GCfh"),
                StringDecoder.decode("GCfW"),
                e
            )
        }
    }

    /**
     * Setting false lets initializeOfflineTracking run its work again. Setting true makes it skip
     * the work.
     */
    fun setInitialized(value: Boolean) {
        initialized = value
    }

    fun isInitialized(): Boolean = initialized
}
