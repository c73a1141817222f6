package com.velnorex.modo.sdks.modosecurepayment.launcher.internals

import android.content.Context
import android.util.Log

import com.velnorex.devicebinding.callback.ODBF
import com.velnorex.devicebinding.callback.OF
import com.velnorex.devicebinding.callback.OSSDG
import com.velnorex.modo.sdks.modosecurepayment.launcher.ModoSecurePaymentSDK
import com.velnorex.modo.sdks.modosecurepayment.launcher.enums.InitResult
import com.velnorex.modo.sdks.modosecurepayment.launcher.enums.LoginMethod
import com.velnorex.modo.sdks.modosecurepayment.launcher.enums.SecurePaymentEnvironment

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * This class is responsible for actually calling the real SDK, through reflection.
 * It is important to highlight that this is an internal class.
 */
internal object VSP {

    // Class callback objects.
    /**
     * Adapter for the public callback estructure
     */
    private fun createInitAdapter(listener: ModoSecurePaymentSDK.OnFinished): Any {
        return object : OF {
            override fun event(result: String) {
                // The name is upper-cased before lookup, so it must match an InitResult constant
                // name ignoring case; otherwise valueOf throws inside the callback.
                listener.onInitializeFinished(InitResult.valueOf(result.uppercase()))
            }
        }
    }

    /**
     * Adapter for the public callback estructure
     */
    private fun createDeviceBindingAdapter(listener: ModoSecurePaymentSDK.DeviceBindingListener?): Any {
        return object : ODBF {
            override fun event(success: Boolean, message: String?) {
                listener?.onResult(success, message)
            }
        }
    }

    /**
     * Adapter for the public callback estructure
     */
    private fun createSddAdapter(listener: ModoSecurePaymentSDK.OnGenerateSDD): Any {
        return object : OSSDG {
            override fun event(sdd: String?) {
                listener.onSDDGenerated(sdd)
            }
        }
    }

    // CLASS MEMBERS
    /**
     * It is important to know if the framework is aready initialized.
     */
    private var isSDKInitialized: Boolean = false

    /**
     * Whether the presence of the SDK was already checked by [isSDKReady].
     */
    private var didCheckedIfSDKIsReady: Boolean = false

    private val LOG_TAG = StringDecoder.decode("GRwu")

    // To not directly call SDK we implement reflection
    private val instance: Any? by lazy {
        // objectInstance is null when the class is not a Kotlin object. A missing class throws
        // here, and invoke catches it.
        Class.forName(StringDecoder.decode("GRwt")).kotlin.objectInstance
    }

    private var cachedHeaders: Map<String, String> = mapOf()

    /**
     * Invokes the given method of the SDK instance through reflection, even if it is private.
     * Returns null on any error, including an unknown [methodName].
     */
    private fun invoke(methodName: String, vararg args: Any): Any? {
        // The listed types must match the declared signature exactly, or getDeclaredMethod throws
        // and the call yields null.
        try {

            // Method argument classes. Always to keep current and in sync with the real internal SDK.
            val paramTypes = when (methodName) {
                "h" -> listOf(Map::class.java)
                "i" -> listOf(
                    Context::class.java,
                    Class.forName("com.velnorex.devicebinding.l.u.E"),
                    Class.forName("com.velnorex.devicebinding.l.u.ML"),
                    String::class.java,
                    OF::class.java,
                    CoroutineExceptionHandler::class.java
                )
                "d" -> listOf(
                    Context::class.java,
                    CoroutineExceptionHandler::class.java,
                    ODBF::class.java
                )
                "s" -> listOf(
                    Context::class.java,
                    String::class.java,
                    String::class.java,
                    OSSDG::class.java,
                    CoroutineExceptionHandler::class.java
                )
                "c" -> listOf(
                    Context::class.java,
                    String::class.java,
                    CoroutineExceptionHandler::class.java
                )
                else -> throw IllegalArgumentException(StringDecoder.decode("GRwZ") + methodName)
            }

            // Check if instance is null
            if (instance == null) {
                Log.e("VSP", ">>> Instance is null when it shouldn't. SDK will not be called")
                // This returns null, the same as any other failure.
                return null
            }

            // Use reflection to call private method.
            val method = instance!!::class.java.getDeclaredMethod(methodName, *paramTypes.toTypedArray())

            // I allow access to the internals even if it is private.
            method.isAccessible = true

            // Method call
            return method.invoke(instance, *args)
        } catch (e: Exception) {
            // Every failure, including an exception thrown by the SDK method itself, ends here and
            // gives null, so callers cannot tell failure from a null result.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Checks whether the SDK classes can be loaded. Once checked, returns [isSDKInitialized]
     * unless [forceCheck] is set.
     */
    @Synchronized
    private fun isSDKReady(forceCheck: Boolean = false): Boolean {
        // If we already checked for the SDK we return whether it was initialized
        if (didCheckedIfSDKIsReady && !forceCheck) {
            // After the first check this returns isSDKInitialized, which only i sets, so before i
            // has run h caches headers and d, s and c return without calling the SDK.
            return isSDKInitialized
        }

        // This is set before the lookup, so a failed lookup also counts as checked until i forces
        // a recheck.
        didCheckedIfSDKIsReady = true

        val className = "com.velnorex.devicebinding.l.u.E"

        Log.d("VSP", ">>> Calling '$className'")
        try {
            // Only a failure to load the class makes this false. Found or missing constants make
            // no difference.
            val sdkOptionAsString = Class.forName(className).enumConstants?.firstOrNull()?.toString()?.uppercase()
            Log.d("VSP", ">>> Did found '$className'? ${sdkOptionAsString != null}")
            return true
        } catch (exception: ClassNotFoundException) {
            Log.e("VSP", ">>> Class NOT found '$className'. ${exception.localizedMessage}")
        } catch (exception: Exception) {
            Log.e("VSP", ">>> Could not resolve '$className'. ${exception.localizedMessage}")
        }
        return false
    }

    private fun toEnvironmentConstant(environment: SecurePaymentEnvironment): Any {
        val className = StringDecoder.decode("GRwm")
        val enumConstants = Class.forName(className).enumConstants
        // Constants are matched by their toString() value, so the class must be an enum whose
        // constant strings match the expected values.
        for (constant in enumConstants) {
            val constantAsString = when (environment) {
                SecurePaymentEnvironment.prod -> {
                    constant.toString() == StringDecoder.decode("GRwD")
                }
                SecurePaymentEnvironment.preprod -> constant.toString() == StringDecoder.decode("GRwE")
            }
            if (constantAsString) {
                return constant
            }
        }
        // This is thrown outside invoke, so it propagates to the caller of i before the SDK is
        // called.
        throw NoSuchElementException(StringDecoder.decode("GRwY"))
    }

    private fun toLoginMethodConstant(methodLogin: LoginMethod): Any {
        val className = StringDecoder.decode("GRwz")
        val enumConstants = Class.forName(className).enumConstants
        for (constant in enumConstants) {
            val constantAsString = constant.toString()
            // The comparison uses LoginMethod.name exactly and is case-sensitive.
            if (constantAsString == methodLogin.name) {
                return constant
            }
        }
        throw NoSuchElementException(StringDecoder.decode("GRw0"))
    }

    /**
     * Sets the headers. If the SDK is not ready, they are cached and sent after [i].
     */
    fun h(headers: Map<String, String>) {
        if (!isSDKReady()) {
            // Only the latest map is kept. A later call before i replaces earlier headers instead
            // of merging them.
            cachedHeaders = headers
            return
        }
        invoke(StringDecoder.decode("GRwb"), headers)
    }

    /**
     * The internal SDK init. Call when the SDK is not yet initialized. We must set it to
     * [isSDKInitialized] to true. Also this is the only place we can use [isSDKReady] to
     * force update the [didCheckedIfSDKIsReady] value
     */
    fun i(
        context: Context,
        environment: SecurePaymentEnvironment,
        methodLogin: LoginMethod,
        secret: String,
        onOFListener: ModoSecurePaymentSDK.OnFinished,
        exceptionHandler: CoroutineExceptionHandler
    ) {

        // Some extra SDK validation (checking for missing or implementation error)
        isSDKReady(true)

        // Internal callback
        val internalA = createInitAdapter(onOFListener)

        // invoke swallows errors, so the header flush and the flag below run even when this call
        // fails.
        invoke(
            StringDecoder.decode("GRwX"),
            context,
            toEnvironmentConstant(environment),
            toLoginMethodConstant(methodLogin),
            secret,
            internalA,
            exceptionHandler
        )

        // If cached headers are present we send them
        if (cachedHeaders.isNotEmpty()) {
            // The cache is not cleared after sending, so every later i sends the same headers
            // again.
            invoke(StringDecoder.decode("GRw3"), cachedHeaders)
        }

        // TODO: Si se asegura que isSDKREady da un false si no esta se podria eliminar la variable
        isSDKInitialized = true
    }

    /**
     * The listener may be null. In that case the adapter receives the result and forwards nothing.
     */
    fun d(context: Context, exceptionHandler: CoroutineExceptionHandler, deviceBindingListener: ModoSecurePaymentSDK.DeviceBindingListener? = null) {
        // Before i has run, this returns without calling the SDK or the listener.
        if (!isSDKReady()) return
        val internalA = createDeviceBindingAdapter(deviceBindingListener)
        invoke(StringDecoder.decode("GRwo"), context, exceptionHandler, internalA)
    }

    /**
     * Asks the SDK to generate the SDD and reports it to [onOSSDGListener].
     */
    fun s(
        context: Context,
        cardId: String,
        networkTokenId: String,
        onOSSDGListener: ModoSecurePaymentSDK.OnGenerateSDD,
        exceptionHandler: CoroutineExceptionHandler
    ) {
        // As in d, nothing runs and onOSSDGListener is never called when the SDK is not ready.
        if (!isSDKReady()) {
            return
        }
        invoke(
            StringDecoder.decode("GRwP"),
            context,
            cardId,
            networkTokenId,
            createSddAdapter(onOSSDGListener),
            exceptionHandler
        )
    }

    fun c(
        context: Context,
        cardId: String,
        exceptionHandler: CoroutineExceptionHandler
    ) {
        if (!isSDKReady()) {
            return
        }
        invoke(StringDecoder.decode("GRwv"), context, cardId, exceptionHandler)
    }

}
