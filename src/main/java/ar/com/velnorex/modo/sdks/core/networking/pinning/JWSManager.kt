package ar.com.velnorex.modo.sdks.core.networking.pinning

import ar.com.velnorex.modo.sdks.core.networking.pinning.model.Pin

/**
 * A JSON Web Signature manager that provides the SSL pins of a domain.
 */
interface JWSManager {
    /**
     * Get a list of pins for a defined domain
     *
     * @param domain      Requested domain.
     * @param forceUpdate Whether the pins should be force updated.
     */
    suspend fun pins(domain: String, forceUpdate: Boolean = false): List<Pin>
}
