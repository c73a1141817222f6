/*
 * Converts a boolean debug flag into DebugManager's DEBUG mode when true, RELEASE otherwise.
 */
package ar.com.velnorex.modo.sdk.commons

import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager

class DebugModeMapper {
    fun map(debugMode: Boolean): DebugManager.Mode = if (debugMode) DebugManager.Mode.DEBUG else DebugManager.Mode.RELEASE
}
