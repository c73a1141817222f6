/*
 * Holds one internal string constant, decoded once at class initialization.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.commons

import app.strings.StringDecoder

@JvmField
internal val SDK_MODO_SOURCE = StringDecoder.decode("GDpt")
