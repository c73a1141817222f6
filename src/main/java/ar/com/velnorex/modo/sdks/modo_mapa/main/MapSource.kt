/*
 * A process-wide holder for the mock flags and the Session. Reading session throws until init has
 * run, and each init replaces the previous Session.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.main

import ar.com.velnorex.modo.sdks.modo_mapa.launcher.Session

object MapSource {
    private lateinit var _session: Session
    var flowWithMocks: Boolean = false
    var withFiltersAndFindMe: Boolean = false

    @JvmStatic
    fun init() {
        _session = Session()
    }

    val session: Session
        get() = _session
}
