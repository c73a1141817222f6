/*
 * Holds a process-wide Session and a mock flag; init replaces the session, and reading session
 * before init throws UninitializedPropertyAccessException.
 */
package ar.com.velnorex.modo.sdks.modo_envios.main

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.launcher.Session

object MODOEnviosSource {

    private lateinit var _session: Session
    val session: Session
        get() = _session

    var FLOW_WITH_MOCKS: Boolean = false

    @JvmStatic
    fun init() {
        _session = Session()
    }

}
