package ar.com.velnorex.modo.sdks.remote_config_wrapper

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.jvm.JvmStatic

/**
 * Members resolve through the global Koin context on every call, so Koin must be started before
 * any of these methods run.
 */
object RemoteConfigWrapperInitializer : KoinComponent {
    private val REMOTE_CONFIG_INSTANCE_ERROR = StringDecoder.decode("Gjj5")

    @JvmField
    val TAG: String = StringDecoder.decode("Gjjb")

    /**
     * Sets the evaluation context for the remote config wrapper
     * @param context The context to set
     *
     * if the provided Remote Config is not a wrapper implementation, an error is logged
     * if you want to invoke this method at a different scope, you'll need to get the Logger and RemoteConfig from the
     * specific scope and invoke the method from there
     *
     */
    @JvmStatic
    fun setContext(context: Map<String, Any>) {
        // When the cast to RemoteConfigImpl fails, the error is logged and nothing is thrown.
        val logger = get<Logger>()
        (get<RemoteConfig>() as? RemoteConfigImpl)?.setContext(context)
            ?: logger.error(StringDecoder.decode("GjjH"), StringDecoder.decode("GjjQ"))
    }

    /**
     * Sets the group for the remote config wrapper
     * @param group The group to set
     *
     * if the provided Remote Config is not a wrapper implementation, an error is logged
     * if you want to invoke this method at a different scope, you'll need to get the Logger and RemoteConfig from the
     * specific scope and invoke the method from there
     *
     */
    @JvmStatic
    fun setup(group: String) {
        val logger = get<Logger>()
        (get<RemoteConfig>() as? RemoteConfigImpl)?.setup(group)
            ?: logger.error(StringDecoder.decode("Gjjy"), StringDecoder.decode("GjjF"))
    }

    /**
     * Sets up the remote config wrapper experiment
     *
     * if the wrapper is not enabled, it just skips this method
     * if the group key is not present, an error is logged
     */
    @JvmStatic
    suspend fun setupExperiment() {
        val logger = get<Logger>()
        val tag = StringDecoder.decode("GjjX")
        val remoteConfigWrapperKey = StringDecoder.decode("GjjO")
        val remoteConfig = get<RemoteConfig>()
        val enabled = remoteConfig.getBool(remoteConfigWrapperKey, defaultValue = false)

        // The breadcrumb is recorded before the enabled check, so both the skip path and the setup
        // path are traced.
        get<CrashReportingManager>().addBreadcrumb(
            CrashReportingLevel.INFO,
            CrashReportingCategory.Setup,
            null,
            StringDecoder.decode("Gjjp") + enabled,
            emptyMap()
        )

        // When the wrapper is disabled, the group key is never read.
        if (!enabled) {
            logger.info(tag, StringDecoder.decode("GjjN"))
            return
        }

        val remoteConfigGroupKey = StringDecoder.decode("Gjjn")
        val group = remoteConfig.get(remoteConfigGroupKey, null, "", String::class.java)

        // A null or empty group logs an error and leaves the experiment unset.
        if (group.isNullOrEmpty()) {
            logger.error(StringDecoder.decode("GjjP"), StringDecoder.decode("Gjjl"))
            return
        }

        // Exceptions from setupExperiment are logged with their message and not rethrown.
        try {
            (remoteConfig as? RemoteConfigImpl)?.setupExperiment(group)
                ?: logger.error(
                    "RemoteConfigWrapper",
                    "The provided Remote Config is not a wrapper implementation"
                )
        } catch (e: Exception) {
            logger.error(tag, StringDecoder.decode("Gjjq") + e.message, e)
        }
    }
}
