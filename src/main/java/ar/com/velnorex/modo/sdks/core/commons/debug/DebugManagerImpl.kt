/*
 * Holds the SDK's run mode, set once via initialize and then queried through the boolean flags.
 */
package ar.com.velnorex.modo.sdks.core.commons.debug

import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager.Mode

internal class DebugManagerImpl : DebugManager {

    /**
     * Lateinit, so reading this or either flag before initialize throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var currentMode: Mode
        private set

    fun initialize(mode: Mode) {
        currentMode = mode
    }

    override val isDebugMode: Boolean
        get() = currentMode == Mode.DEBUG

    override val isReleaseMode: Boolean
        get() = currentMode == Mode.RELEASE
}
