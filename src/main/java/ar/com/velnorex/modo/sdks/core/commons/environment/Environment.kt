/*
 * Describes one deployment target: its id, API base URL, pinning URL and assets URL.
 */
package ar.com.velnorex.modo.sdks.core.commons.environment

public interface Environment {

    public val environmentId: String

    public val baseURL: String

    public val certificatesPinningURL: String

    public val baseAssetsUrl: String
}
