package ar.com.velnorex.modo.sdks.core.networking.fingerprint

import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.format.Formatter

import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper
import ar.com.velnorex.modo.sdks.core.commons.utils.BuildWrapper
import ar.com.velnorex.modo.sdks.core.commons.utils.DeviceUtils
import ar.com.velnorex.modo.sdks.core.security.UserAgentProvider
import ar.com.velnorex.modo.sdks.core.security.XFingerprint

import app.strings.StringDecoder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Provides a `XFingerprint` object containing detailed information
 * about the user's device, application, and environment.
 *
 * @property context Context for accessing system services and resources.
 * @property userAgentProvider Provides the User-Agent string for the application.
 * @property deviceUtils Holds methods to check if current execution is in an emulator.
 * @property buildWrapper Provides access to `android.os.Build` constants and variables.
 * @property biometricHelper Provides methods to check for biometric capabilities.
 */
internal class FingerprintProvider(
    private val context: Context,
    private val userAgentProvider: UserAgentProvider,
    private val deviceUtils: DeviceUtils,
    private val buildWrapper: BuildWrapper,
    private val biometricHelper: BiometricHelper
) {
    /**
     * Provides the `XFingerprint` object encapsulating device and
     * application-specific information.
     *
     * This function gathers various pieces of data:
     *
     * - Current timestamp.
     * - A value from the secure system settings.
     * - Device model, brand, product, OS name, OS version and build ID (retrieved from `BuildWrapper`).
     * - Display name of the default locale.
     * - Local IP address of the Wi-Fi connection.
     * - Emulator status (retrieved from `DeviceUtils`).
     * - User-Agent string (retrieved from `UserAgentProvider`).
     * - Biometric authenticator availability (retrieved from `BiometricHelper`).
     *
     * @return A `XFingerprint` instance populated with the collected information.
     */
    fun provide(): XFingerprint {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        // It uses the default locale and time zone, and Z writes the offset without a colon, such
        // as -0300.
        val date: String = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ssZ",
        ).format(Date())

        // Declaring String makes Kotlin check the platform value. A null from getString throws
        // here instead of reaching XFingerprint.
        val androidId: String = Settings.Secure.getString(context.contentResolver, StringDecoder.decode("GGDD"))
        val model = buildWrapper.model
        val brand = buildWrapper.brand
        val product = buildWrapper.product
        // Brand and product are joined with a space, e.g. "acme" and "x1" give "acme x1". The
        // model is sent separately.
        val deviceAgent = "$brand $product"
        val osName = buildWrapper.osName
        val osVersion = buildWrapper.osVersion
        val hardware = buildWrapper.id
        // displayName is a localized human name such as "English (United States)", not a tag like
        // en-US.
        val language: String = Locale.getDefault().displayName

        // Obtained from the application context so the WifiManager does not hold on to an
        // Activity.
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        val localIp: String = Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)

        val isRooted = false
        val isEmulator = deviceUtils.isEmulator()
        val userAgent = userAgentProvider.provide()
        val isBiometricEnabled = biometricHelper.isBiometricAuthenticatorAvailable()

        return XFingerprint(
            userAgent = userAgent,
            timeStamp = date,
            osId = androidId,
            deviceModel = model,
            deviceName = deviceAgent,
            osName = osName,
            osVersion = osVersion,
            hardwareId = hardware,
            language = language,
            ip = localIp,
            compromised = isRooted,
            emulator = isEmulator,
            biometric = isBiometricEnabled,
        )
    }
}
