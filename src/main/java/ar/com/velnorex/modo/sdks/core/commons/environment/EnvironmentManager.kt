/*
 * Contract for holding the active Environment and exposing its fields directly, after initialize
 * supplies it.
 */
package ar.com.velnorex.modo.sdks.core.commons.environment

public interface EnvironmentManager {

    public val currentEnvironment: Environment

    public val environmentId: String

    public val baseUrl: String

    public val certificatesPinningUrl: String

    public val baseAssetsUrl: String

    public fun initialize(environment: Environment)
}
