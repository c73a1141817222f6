package ar.com.velnorex.modo.sdks.core.commons.debug

/**
 * The mode the SDK runs in, set once by the core initializer.
 */
interface DebugManager {

    val currentMode: Mode

    val isDebugMode: Boolean

    val isReleaseMode: Boolean

    enum class Mode {
        DEBUG,
        RELEASE,
    }
}
