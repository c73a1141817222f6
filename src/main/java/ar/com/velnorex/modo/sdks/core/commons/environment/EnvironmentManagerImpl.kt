/*
 * Stores the Environment given to initialize and answers every URL and id by reading it on each
 * access. Calling initialize again swaps all answers at once.
 */
package ar.com.velnorex.modo.sdks.core.commons.environment

internal class EnvironmentManagerImpl : EnvironmentManager {

    /**
     * Lateinit: any getter used before initialize throws UninitializedPropertyAccessException.
     */
    override lateinit var currentEnvironment: Environment
        private set

    override val environmentId: String
        get() = currentEnvironment.environmentId

    override val baseUrl: String
        get() = currentEnvironment.baseURL

    override val certificatesPinningUrl: String
        get() = currentEnvironment.certificatesPinningURL

    override val baseAssetsUrl: String
        get() = currentEnvironment.baseAssetsUrl

    override fun initialize(environment: Environment) {
        currentEnvironment = environment
    }
}
