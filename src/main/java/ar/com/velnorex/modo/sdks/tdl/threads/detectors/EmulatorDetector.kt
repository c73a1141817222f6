package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import android.os.Build
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import java.io.File
import java.net.InetAddress

internal object EmulatorDetector : SecurityVerification {

    override val type: SecurityVerificationType
        get() = SecurityVerificationType.ONE_SHOOT

    /**
     * Each of the seven Build fields is tested against thirteen decoded markers, ignoring case.
     */
    private fun checkBuildProps(): Boolean {
        val props = listOf(
            Build.FINGERPRINT,
            Build.MODEL,
            Build.MANUFACTURER,
            Build.BRAND,
            Build.DEVICE,
            Build.PRODUCT,
            Build.HARDWARE
        )

        // The decode calls sit inside the lambda, so markers are decoded again for every field;
        // any and || both stop at the first hit.
        return props.any { prop ->
            prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true) ||
                    prop.contains(StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")), ignoreCase = true)
        }
    }

    private fun checkQEmuFiles(): Boolean {
        val qEmuFiles = listOf(
            StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
            StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
            StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
            StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
            StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
        )

        // exists() is true for directories as well as files, so a directory at any listed path
        // also counts as a match.
        return qEmuFiles.any { File(it).exists() }
    }

    private fun checkPipes(): Boolean {
        val pipes = listOf(
            StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
            StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode(""))
        )

        // Same existence test as above, so these two paths also match when a directory is present
        // at either of them.
        return pipes.any { File(it).exists() }
    }

    private fun checkCpuInfo(): Boolean {
        return try {
            // readText loads the whole file; a missing or unreadable file throws and ends in the
            // catch as false.
            val cpuInfo = File(StringObfuscator.decode(StringDecoder.decode(""), "")).readText()
            cpuInfo.contains(StringObfuscator.decode(StringDecoder.decode(""), ""), ignoreCase = true) ||
                    cpuInfo.contains(StringObfuscator.decode(StringDecoder.decode(""), ""), ignoreCase = true) ||
                    cpuInfo.contains(StringObfuscator.decode(StringDecoder.decode(""), ""), ignoreCase = true)
        } catch (_: Exception) {
            false
        }
    }

    private fun checkIp(): Boolean {
        return try {
            // getLocalHost can throw, which the catch turns into false, and a null address also
            // returns false rather than failing.
            val ip = InetAddress.getLocalHost().hostAddress ?: return false
            ip.startsWith(StringObfuscator.decode(StringDecoder.decode(""), "")) ||
                    ip.startsWith(StringObfuscator.decode(StringDecoder.decode(""), ""))
        } catch (_: Exception) {
            false
        }
    }

    /**
     * The || chain stops at the first true probe, so the cheap Build checks can spare all file and
     * network access that follows.
     */
    override fun execute(context: Context) {
        if (
            checkBuildProps() ||
            checkQEmuFiles() ||
            checkPipes() ||
            checkCpuInfo() ||
            checkIp()
        ) throw SecurityException(StringDecoder.decode(""))
    }
}
