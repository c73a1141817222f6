/*
 * Turns the SecurityAnalyzer scan results into an exception: when any detector reports a finding,
 * it throws a SecurityException whose message joins every finding with a decoded separator. It
 * also forwards registration to TDLModule. The analyzer is resolved from Koin on each call, so its
 * definition must already be loaded before either check runs.
 */
package ar.com.velnorex.modo.sdks.tdl

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.tdl.di.TDLModule
import ar.com.velnorex.modo.sdks.tdl.threads.SecurityAnalyzer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object SecurityChecks : KoinComponent {

    @JvmStatic
    private fun checkFullScan() {
        // The full scan runs every detector, while the dynamic scan below runs only DYNAMIC ones;
        // an empty list means nothing failed.
        val results = get<SecurityAnalyzer>().runFullScan()
        if (results.isNotEmpty()) {
            val errorMessage = results.joinToString(StringDecoder.decode("Gj0t"))
            throw SecurityException(errorMessage)
        }
    }

    @JvmStatic
    private fun checkDynamicScan() {
        val results = get<SecurityAnalyzer>().runDynamicScan()
        if (results.isNotEmpty()) {
            val errorMessage = results.joinToString(StringDecoder.decode("Gj0G"))
            throw SecurityException(errorMessage)
        }
    }

    @JvmStatic
    private fun registerModule() {
        TDLModule.register()
    }
}
