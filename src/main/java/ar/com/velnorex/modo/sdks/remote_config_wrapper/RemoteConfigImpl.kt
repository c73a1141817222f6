/*
 * Resolves typed remote configuration values. fetch first asks the use case for the key within the
 * configured group, using an evaluation context built from the global context, the per-call
 * context and the session's bank, user and environment values. It falls back to an Amplitude
 * Experiment variant when that lookup yields null or no group is set. The experiment fallback
 * returns nothing until setupExperiment has created the client, and the client is fetched at most
 * once per instance. Typed getters convert the raw result by string parsing, by Gson, or by
 * mapping a JSON array, and return the default when conversion fails.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper

import android.app.Application

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.remote_config_wrapper.domain.RemoteConfigUseCase
import ar.com.velnorex.modo.sdks.remote_config_wrapper.domain.model.ExperimentValueType
import ar.com.velnorex.modo.sdks.remote_config_wrapper.providers.CustomExposureTrackingProvider
import ar.com.velnorex.modo.sdks.remote_config_wrapper.providers.CustomExposureUserProvider

import app.strings.StringDecoder

import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import java.util.concurrent.ExecutionException

/**
 * [RemoteConfig] implementation that reads values for the configured group and falls back to Amplitude Experiment.
 */
internal class RemoteConfigImpl(
    internal val useCase: RemoteConfigUseCase,
    private val sessionManager: SessionManager,
    private val environmentManager: EnvironmentManager,
) : RemoteConfig, KoinComponent {

    /**
     * Merged first into every evaluation context, so per-call context and session values override
     * any entries with the same key.
     */
    internal var globalContext: Map<String, Any?> = mapOf()
    /**
     * An empty group skips the use case entirely and goes straight to the experiment.
     */
    internal var group: String = StringDecoder.decode("GjjT")
    private var experimentClient: ExperimentClient? = null
    /**
     * Set to true on the first experiment lookup even when no client exists, so the fetch is
     * attempted only once per instance.
     */
    private var isExperimentFetched = false

    /**
     * Session entries are returned only when both bank id and user id are known; if either is null
     * the map is empty, which also leaves out the environment.
     */
    private fun getBaseContext(): Map<String, Any?> {
        with(sessionManager) {
            val bankId = getBankId()
            val userId = getUserId()
            val environment = environmentManager.environmentId
            return if (bankId != null && userId != null) {
                mapOf(
                    StringDecoder.decode("Gjju") to bankId,
                    "userId" to userId,
                    StringDecoder.decode("GjjZ") to environment,
                )
            } else {
                mapOf()
            }
        }
    }

    private fun getValueFromExperiment(key: String, experimentType: ExperimentValueType): Any? {
        if (!isExperimentFetched) {
            // get() blocks the calling thread until the fetch completes, and the client it returns
            // replaces the field; a null client stays null.
            experimentClient = experimentClient?.fetch(experimentClient?.user)?.get()
            isExperimentFetched = true
        }

        // VALUE serves the scalar getters, while PAYLOAD serves get and getList.
        val variant = when (experimentType) {
            ExperimentValueType.VALUE -> experimentClient?.variant(key)?.value
            ExperimentValueType.PAYLOAD -> experimentClient?.variant(key)?.payload
        }

        // A breadcrumb is recorded only when a variant exists; otherwise null is returned.
        variant?.let {
            get<CrashReportingManager>().addBreadcrumb(
                CrashReportingLevel.DEBUG,
                CrashReportingCategory.Setup,
                null,
                StringDecoder.decode("Gjjj"),
                mapOf(
                    key to StringDecoder.decode("Gjjm"),
                    it.toString() to "value",
                ),
            )

            return variant
        }

        return null
    }

    /**
     * Each element is converted on its own; if both Gson attempts fail for an element, the
     * exception propagates out of this method instead of skipping that element.
     */
    private fun <Type> toList(jsonArray: JSONArray, clazz: Class<Type>): List<Type> {
        val gson = Gson()
        return ArrayList<Type>().apply {
            for (i in 0 until jsonArray.length()) {
                val element = jsonArray.get(i)
                // Elements that are not JSON text are serialized again before parsing
                val item = try {
                    gson.fromJson(element.toString(), clazz)
                } catch (e: Exception) {
                    gson.fromJson(gson.toJson(element), clazz)
                }
                add(item)
            }
        }
    }

    internal suspend fun fetch(
        key: String,
        context: Map<String, Any?>?,
        experimentType: ExperimentValueType = ExperimentValueType.VALUE,
    ): Any? {
        // The use-case call runs on Dispatchers.IO, and a null result from it also triggers the
        // experiment fallback, which runs on the caller's dispatcher.
        if (group.isNotEmpty()) {
            return withContext(Dispatchers.IO) {
                useCase.getData(getEvalContext(context), key, group)
            } ?: getValueFromExperiment(key, experimentType)
        }
        return getValueFromExperiment(key, experimentType)
    }

    override suspend fun <Type> get(
        key: String,
        context: Map<String, Any>?,
        defaultValue: Type,
        clazz: Class<Type>,
    ): Type {
        // result.toString() is parsed as JSON first, then the object itself is serialized by Gson
        // and parsed again, which covers objects whose toString is not JSON text; if both fail,
        // defaultValue is returned.
        return fetch(key, context, ExperimentValueType.PAYLOAD)?.let { result ->
            val gson = Gson()
            try {
                gson.fromJson(result.toString(), clazz)
            } catch (e: Exception) {
                try {
                    gson.fromJson(gson.toJson(result), clazz)
                } catch (e: Exception) {
                    defaultValue
                }
            }
        } ?: defaultValue
    }

    override suspend fun getBool(key: String, context: Map<String, Any>?, defaultValue: Boolean): Boolean {
        // Parsing goes through toString, so a null result becomes "null" and yields the default;
        // only exact "true" or "false" parse, so "True" gives defaultValue.
        return fetch(key, context).toString().toBooleanStrictOrNull() ?: defaultValue
    }

    override suspend fun getDouble(key: String, context: Map<String, Any>?, defaultValue: Double): Double {
        return fetch(key, context).toString().toDoubleOrNull() ?: defaultValue
    }

    /**
     * Later puts win: with globalContext {a=1} and context {a=2}, the result holds a=2, and the
     * session's base entries override both.
     */
    internal fun getEvalContext(context: Map<String, Any?>?): Map<String, Any?> {
        val evalContext: MutableMap<String, Any?> = linkedMapOf()
        evalContext.putAll(globalContext)
        context?.let { evalContext.putAll(it) }
        evalContext.putAll(getBaseContext())
        return evalContext
    }

    override suspend fun getFloat(key: String, context: Map<String, Any>?, defaultValue: Float): Float {
        return fetch(key, context).toString().toFloatOrNull() ?: defaultValue
    }

    override suspend fun getInt(key: String, context: Map<String, Any>?, defaultValue: Int): Int {
        return fetch(key, context).toString().toIntOrNull() ?: defaultValue
    }

    override suspend fun <Type> getList(
        key: String,
        context: Map<String, Any>?,
        defaultValue: List<Type>,
        clazz: Class<Type>,
    ): List<Type> {
        val result = fetch(key, context, ExperimentValueType.PAYLOAD)
        // Only a JSONArray result is mapped; any other payload, including a JSON string, returns
        // defaultValue.
        return if (result is JSONArray) {
            toList(result, clazz)
        } else defaultValue
    }

    override suspend fun getLong(key: String, context: Map<String, Any>?, defaultValue: Long): Long {
        return fetch(key, context).toString().toLongOrNull() ?: defaultValue
    }

    override suspend fun getString(key: String, context: Map<String, Any>?, defaultValue: String): String {
        // A non-String result such as a number is not converted and returns defaultValue.
        return fetch(key, context) as? String ?: defaultValue
    }

    fun setContext(context: Map<String, Any?>) {
        // Replaces the whole global context rather than merging into it.
        this.globalContext = context
    }

    fun setup(group: String) {
        this.group = group
    }

    /**
     * start().get() blocks until the client starts. Because fetchOnStart is false, the first
     * variant fetch happens lazily in getValueFromExperiment.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun setupExperiment(deploymentKey: String) {
        experimentClient = Experiment.initialize(
            get<Application>(),
            deploymentKey,
            ExperimentConfig.builder()
                .fetchOnStart(false) // Don't fetch yet
                .userProvider(CustomExposureUserProvider())
                .exposureTrackingProvider(CustomExposureTrackingProvider())
                .instanceName(StringDecoder.decode("Gjjo"))
                .build(),
        ).start().get()
    }
}
