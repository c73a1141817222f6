// Stands in for Amplitude Experiment's Android client (com.amplitude:experiment-android-client, not served here):
// the members that remote_config_wrapper calls. No Amplitude server is reachable, so a client holds the variants that
// were set on it (none unless a caller sets them) and reports an exposure to its tracking provider when a variant with
// a value is read.
package com.amplitude.experiment

import android.app.Application
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class Variant(val value: String? = null, val payload: Any? = null)

class Exposure(val flagKey: String, val variant: String?)

interface ExposureTrackingProvider {
    fun track(exposure: Exposure)
}

interface ExperimentUserProvider {
    fun getUser(): ExperimentUser
}

class ExperimentUser(val userId: String?) {
    class Builder {
        private var userId: String? = null
        fun userId(userId: String?) = apply { this.userId = userId }
        fun build() = ExperimentUser(userId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class ExperimentConfig(
    val fetchOnStart: Boolean,
    val userProvider: ExperimentUserProvider?,
    val exposureTrackingProvider: ExposureTrackingProvider?,
    val instanceName: String,
) {
    class Builder {
        private var fetchOnStart = true
        private var userProvider: ExperimentUserProvider? = null
        private var exposureTrackingProvider: ExposureTrackingProvider? = null
        private var instanceName = "\$default_instance"
        fun fetchOnStart(fetchOnStart: Boolean) = apply { this.fetchOnStart = fetchOnStart }
        fun userProvider(provider: ExperimentUserProvider?) = apply { userProvider = provider }
        fun exposureTrackingProvider(provider: ExposureTrackingProvider?) = apply { exposureTrackingProvider = provider }
        fun instanceName(name: String) = apply { instanceName = name }
        fun build() = ExperimentConfig(fetchOnStart, userProvider, exposureTrackingProvider, instanceName)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class ExperimentClient internal constructor(private val apiKey: String, private val config: ExperimentConfig) {
    private val variants = mutableMapOf<String, Variant>()
    private var explicitUser: ExperimentUser? = null

    /** The user set on the client, else the one from the config's user provider. */
    val user: ExperimentUser?
        get() = explicitUser ?: config.userProvider?.getUser()

    fun setUser(user: ExperimentUser?) {
        explicitUser = user
    }

    fun start(user: ExperimentUser? = null): Future<ExperimentClient> {
        if (user != null) explicitUser = user
        return CompletableFuture.completedFuture(this)
    }

    fun fetch(user: ExperimentUser? = null): Future<ExperimentClient> = start(user)

    /** Sets a variant for a flag, as a fetch from the server would. */
    fun setVariant(key: String, variant: Variant) {
        variants[key] = variant
    }

    fun variant(key: String): Variant {
        val variant = variants[key] ?: Variant()
        if (variant.value != null) config.exposureTrackingProvider?.track(Exposure(key, variant.value))
        return variant
    }

    fun all(): Map<String, Variant> = variants.toMap()
}

object Experiment {
    private val instances = mutableMapOf<String, ExperimentClient>()

    @JvmStatic
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        synchronized(instances) {
            instances.getOrPut("${config.instanceName}.$apiKey") { ExperimentClient(apiKey, config) }
        }
}
