/*
 * Starts the core, registers the security module through its private method, then switches the
 * app's recorded installer package between a sideload name and a decoded one. After each switch it
 * checks which findings the full scan and the dynamic scan raise.
 */
package ar.com.velnorex.modo.sdks.tdl

import app.strings.StringDecoder.decode
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.startCore
import java.lang.reflect.InvocationTargetException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** C3: the security scan as the SDK reaches it (its private methods, by reflection): a full scan reports what fires. */
@RunWith(RobolectricTestRunner::class)
class SecurityScanJobTest {
    @After fun tearDown() = KoinManager.close()

    /**
     * A check that returns normally yields no findings. One that throws has its SecurityException
     * unwrapped from the reflection wrapper, and the message is split on a decoded separator into
     * the list of findings.
     */
    private fun call(method: String): List<String> = try {
        SecurityChecks::class.java.getDeclaredMethod(method).apply { isAccessible = true }.invoke(SecurityChecks)
        emptyList()
    } catch (e: InvocationTargetException) {
        (e.cause as SecurityException).message!!.split(decode("Gj0t"))
    }

    @Test
    fun fullScanReportsAnAppNotInstalledFromTheStoreAndDynamicScanOnlyTheDynamicChecks() {
        startCore()
        val app = RuntimeEnvironment.getApplication()
        call("registerModule")

        app.packageManager.setInstallerPackageName(app.packageName, "com.example.sideload")
        assertTrue(decode("Gjvs") in call("checkFullScan"))

        app.packageManager.setInstallerPackageName(app.packageName, decode("Gjv0"))
        val findings = call("checkFullScan")
        assertFalse(decode("Gjvs") in findings)
        assertTrue("the emulator check fires on this host", findings.isNotEmpty())
        assertEquals(emptyList<String>(), call("checkDynamicScan"))
    }
}
