/*
 * Holds the module's shared Session and the mock-flow flag as process-wide state.
 */
package ar.com.velnorex.modo.sdks.vatauth.main

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.launcher.Session

import kotlin.jvm.JvmStatic

object MODOVatauthSource {
    /**
     * Stays unset until init runs, so reading session before then throws.
     */
    private lateinit var _session: Session

    val session: Session
        get() = _session
    var FLOW_WITH_MOCKS = false

    @JvmStatic
    fun init() {
        _session = Session()
    }
}
