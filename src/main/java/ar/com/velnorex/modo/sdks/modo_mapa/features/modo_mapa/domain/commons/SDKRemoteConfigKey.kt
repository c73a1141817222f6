/*
 * Exposes one remote-config key name, decoded when the object initializes.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.commons

import app.strings.StringDecoder

internal object SDKRemoteConfigKey {
    @JvmField
    val MAP_BANKS_FILTER_ENABLED = StringDecoder.decode("GDpG")
}
