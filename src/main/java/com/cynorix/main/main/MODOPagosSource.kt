/*
 * Holds one process-wide Session. init creates a new one, and reset swaps in a new one that keeps
 * only securePaymentEnabled. reset does nothing before init.
 */
package com.cynorix.main.main

import com.cynorix.main.launcher.Session

object MODOPagosSource {
    var FLOW_WITH_MOCKS = false
    private lateinit var _session: Session

    @JvmStatic
    fun init(){
        _session = Session()
    }

    @JvmStatic
    fun reset() {
        if (!::_session.isInitialized) return
        val sessionWrapper = _session

        val wasSecurePaymentEnabled =  sessionWrapper.securePaymentEnabled

        _session = Session().apply {
            // Mantener el valor de securePaymentEnabled
            securePaymentEnabled = wasSecurePaymentEnabled
        }
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    val session: Session
        get() = _session

}
