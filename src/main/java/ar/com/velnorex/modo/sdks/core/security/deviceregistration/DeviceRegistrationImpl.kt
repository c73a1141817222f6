/*
 * Registers the device with a backend in four steps: create a key pair, export the public key as
 * PEM, send it with OS and hardware details, then store the installation and user ids that come
 * back. A user counts as registered only when a private key exists, both stored ids are non-blank
 * and the stored user id matches. Unregistering clears the stored values and then deletes the
 * keys. Each outcome is logged and recorded as a crash-reporting breadcrumb that carries the
 * challenge result. Collaborators other than the store and logger are resolved through Koin when
 * needed.
 */
package ar.com.velnorex.modo.sdks.core.security.deviceregistration

import android.content.Context
import android.provider.Settings
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.customproperties.BankInfoProvider
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.commons.utils.BuildWrapper
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ar.com.velnorex.modo.sdks.core.registration.RegistrationParametersFactory

internal class DeviceRegistrationImpl(
    private val secureStore: SecureUseCase,
    private val logger: Logger
) : DeviceRegistration, KoinComponent {
    /**
     * Resolved once at construction with the registration parameters and shared by all three
     * operations, so registration checks and unregistering act on the keys that register creates.
     */
    private val secretKeysProvider: SecretKeysProvider = get(
        parameters = RegistrationParametersFactory.instance
    )

    override fun isRegisteredForUser(userId: String): Boolean {
        // With no private key the stored ids are never read.
        val privateKeysExists: Boolean = secretKeysProvider.getPrivateKey() != null
        if (!privateKeysExists) {
            return false
        }
        // The same fallback is used for both reads, and the result is judged only by isBlank and
        // equality below.
        val defaultValue = StringDecoder.decode("tgc")
        val storedUserId: String =
            secureStore.readString(SecureUseCase.Key.USER_ID_KEY, defaultValue)
        val storedInstallationId: String =
            secureStore.readString(SecureUseCase.Key.INSTALLATION_ID_KEY, defaultValue)

        // Example: stored user "u1", installation "i9" and argument "u1" give true; argument "u2"
        // gives false; a blank installation id gives false whatever the user.
        return (
            storedUserId.isBlank() ||
                userId != storedUserId ||
                storedInstallationId.isBlank()
            ).not()
    }

    /**
     * Returns false at the first failing step and true only after the ids are saved. Exceptions
     * thrown by the network call are not caught here and reach the caller.
     */
    override suspend fun register(challengeResult: String?): Boolean {
        // Used in every breadcrumb whenever challengeResult is null, so the metadata map always
        // has a value.
        val defaultMetadataValue: String = StringDecoder.decode("tgJ")
        val metadataKey: String = StringDecoder.decode("tgA")
        val context: Context = get()
        val buildWrapper: BuildWrapper = get()
        val bankInfoProvider: BankInfoProvider = get()
        val crashReportingManager: CrashReportingManager = get()

        if (!secretKeysProvider.createKeyPair()) {
            logger.error(StringDecoder.decode("tgi"), StringDecoder.decode("tgk"))
            crashReportingManager.addBreadcrumb(
                level = CrashReportingLevel.ERROR,
                category = CrashReportingCategory.Security,
                null,
                message = StringDecoder.decode("tg6"),
                data = mapOf(metadataKey to (challengeResult ?: defaultMetadataValue))
            )
            return false
        }

        // A null PEM ends registration before any request is sent.
        val publicKey = secretKeysProvider.publicKeyToPem()
        if (publicKey == null) {
            logger.error(StringDecoder.decode("tgtZ"), StringDecoder.decode("tgtm"))
            crashReportingManager.addBreadcrumb(
                level = CrashReportingLevel.ERROR,
                category = CrashReportingCategory.Security,
                null,
                message = StringDecoder.decode("tgtj"),
                data = mapOf(metadataKey to (challengeResult ?: defaultMetadataValue))
            )
            return false
        }

        // The service is built from the shared Retrofit instance on each call.
        val deviceRegistrationService =
            get<RetrofitProvider>()
                .getRetrofitInstance()
                .create(DeviceRegistrationService::class.java)

        // The hardware id is read from Settings.Secure under a setting name held in encoded form.
        val body = DeviceRegistrationBody(
            hardwareId = Settings.Secure.getString(
                context.contentResolver,
                StringDecoder.decode("tgL")
            ),
            osName = buildWrapper.osName,
            osVersion = buildWrapper.osVersion,
            publicKey = publicKey,
            challengeResult = challengeResult
        )

        val response = deviceRegistrationService.register(body)
        if (response.isSuccessful) {
            val deviceRegistrationResponse = response.body()
            // A successful status with an empty body counts as failure, and nothing is saved.
            if (deviceRegistrationResponse != null) {
                // These saved values are what isRegisteredForUser later reads.
                secureStore.saveDeviceRegistrationValues(
                    installationId = deviceRegistrationResponse.installationId,
                    userId = deviceRegistrationResponse.userId,
                    bankId = bankInfoProvider.bankId
                )

                logger.info(StringDecoder.decode("tgW"), StringDecoder.decode("tge"))
                crashReportingManager.addBreadcrumb(
                    level = CrashReportingLevel.INFO,
                    category = CrashReportingCategory.Security,
                    null,
                    message = StringDecoder.decode("tgg"),
                    data = mapOf(metadataKey to (challengeResult ?: defaultMetadataValue))
                )
            } else {
                logger.error(StringDecoder.decode("tgK"), StringDecoder.decode("tgtf"))
                crashReportingManager.addBreadcrumb(
                    level = CrashReportingLevel.ERROR,
                    category = CrashReportingCategory.Security,
                    null,
                    message = StringDecoder.decode("tgtt"),
                    data = mapOf(metadataKey to (challengeResult ?: defaultMetadataValue))
                )
                return false
            }
        } else {
            // Uses let rather than ?.let, so a missing body reaches isNullOrBlank. The raw error
            // body is preferred; when it is empty, a prefix plus the status code is used, for
            // example 503 gives the prefix followed by "503".
            val errorMessage = response.errorBody()?.string().let { message ->
                if (message.isNullOrBlank()) {
                    "${StringDecoder.decode("tgtG")}${response.code()}"
                } else {
                    message
                }
            }
            logger.error(StringDecoder.decode("tgtT"), errorMessage)
            crashReportingManager.addBreadcrumb(
                level = CrashReportingLevel.ERROR,
                category = CrashReportingCategory.Security,
                null,
                message = "${StringDecoder.decode("tgtu")}${response.code()}",
                data = mapOf(metadataKey to (challengeResult ?: defaultMetadataValue))
            )
            return false
        }

        return true
    }

    /**
     * Store values are removed before the keys are deleted. Any exception from either step is
     * caught and gives false, and if removal throws, deleteKeys is not attempted.
     */
    override fun unregister(): Boolean {
        val crashReportingManager: CrashReportingManager = get()
        return try {
            secureStore.removeDeviceRegistrationValues()
            secretKeysProvider.deleteKeys()
            logger.info("DeviceRegistration", "Device unregistered successfully")
            crashReportingManager.addBreadcrumb(
                level = CrashReportingLevel.INFO,
                category = CrashReportingCategory.Security,
                null,
                message = "Device unregistered successfully",
                data = emptyMap()
            )
            true
        } catch (e: Exception) {
            // A null exception message is replaced by a decoded fallback, separately for the log
            // and for the breadcrumb data.
            val message = e.message ?: StringDecoder.decode("tgtE")
            logger.error(StringDecoder.decode("tgtD"), message)

            val value = e.message ?: StringDecoder.decode("tgtM")
            val data = mapOf(StringDecoder.decode("tgtY") to value)
            crashReportingManager.addBreadcrumb(
                level = CrashReportingLevel.ERROR,
                category = CrashReportingCategory.Security,
                null,
                message = StringDecoder.decode("tgtz"),
                data = data
            )
            false
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("tg7")
    }
}
