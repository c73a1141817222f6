/*
 * Immutable configuration holding the debug mode passed into core setup; the mode defaults to
 * DEBUG when omitted.
 */
package ar.com.velnorex.modo.sdks.core.main

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager

data class MODOCoreConfig(
    val debugMode: DebugManager.Mode = DebugManager.Mode.DEBUG,
) {
    override fun toString(): String = "${StringDecoder.decode("GGGj")}$debugMode)"
}
