/*
 * Holds a process-wide pinning flag, starts SslPinningInitializer on a background coroutine, and
 * tests version strings against condition expressions. checkEnabled launches on the shared
 * dispatcher, which is IO unless setDispatcher replaced it earlier. validateVersion splits the
 * condition on "&&", groups the clauses by component prefix and passes each one to
 * parseVersionCondition.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning.model

import ar.com.velnorex.modo.sdks.core.sslconfig.SslPinningInitializer
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

object SSLPinningConfig : KoinComponent {
    /**
     * Starts false; nothing in this object changes it.
     */
    var enabled: Boolean = false
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO

    private fun parseVersionCondition(
        conditionPart: String,
        versionComponent: String,
        currentValue: Int
    ): Boolean {
        // The decoded suffix must define two groups: group 1 is read as the operator and group 2
        // as the numeric target.
        val regex =
            Regex(versionComponent + StringDecoder.decode("GGCC"))
        val matchResult = regex.find(conditionPart) ?: return false

        val operator = matchResult.groupValues[1]
        // A non-numeric target fails the clause instead of throwing.
        val targetValue = matchResult.groupValues[2].toIntOrNull() ?: return false

        // An unrecognized operator fails the clause, and with it the whole check.
        return when (operator) {
            StringDecoder.decode("GGCI") -> currentValue < targetValue
            StringDecoder.decode("GGCd") -> currentValue > targetValue
            StringDecoder.decode("GGC0") -> currentValue == targetValue
            StringDecoder.decode("GGCR") -> currentValue >= targetValue
            StringDecoder.decode("GGCs") -> currentValue <= targetValue
            else -> false
        }
    }

    fun checkEnabled() {
        // Each call builds a fresh scope with its own SupervisorJob, so nothing here cancels the
        // launched initializer.
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            SslPinningInitializer().invoke(this)
        }
    }

    fun setDispatcher(testDispatcher: CoroutineDispatcher) {
        dispatcher = testDispatcher
    }

    /**
     * Evaluates the "&&"-joined conditions against the major, minor and patch parts of [semVersion].
     * Any failure while parsing or evaluating yields false.
     */
    fun validateVersion(semVersion: String, condition: String): Boolean {
        if (condition.isBlank()) return false
        if (condition.equals("true", ignoreCase = true)) return true
        if (condition.equals(StringDecoder.decode("GGCS"), ignoreCase = true)) return false

        // With fewer than three parts the check fails before any clause is read.
        val parts = semVersion.split(StringDecoder.decode("GGCo"))
        if (parts.size < 3) return false

        try {
            // Non-numeric components fall back to 0; for patch, text after the first "-" is
            // dropped first, so "3-beta" reads as 3.
            val major = parts[0].toIntOrNull() ?: 0
            val minor = parts[1].toIntOrNull() ?: 0
            val patch = parts[2].substringBefore("-").toIntOrNull() ?: 0

            val conditions = condition.split("&&").map { it.trim() }
            if (conditions.isEmpty()) return false

            val majorExp = StringDecoder.decode("GGC5")
            val minorExp = StringDecoder.decode("GGCb")
            val patchExp = StringDecoder.decode("GGC8")

            // Clauses matching no prefix are ignored, and all on an empty list is true, so a
            // condition with only major clauses leaves minor and patch passing.
            val majorVersionConditions = conditions.filter { it.startsWith(majorExp) }
            val minorVersionConditions = conditions.filter { it.startsWith(minorExp) }
            val patchVersionConditions = conditions.filter { it.startsWith(patchExp) }

            val majorValid = majorVersionConditions.all { parseVersionCondition(it, majorExp, major) }
            val minorValid = minorVersionConditions.all { parseVersionCondition(it, minorExp, minor) }
            val patchValid = patchVersionConditions.all { parseVersionCondition(it, patchExp, patch) }

            return majorValid && minorValid && patchValid
        } catch (e: Exception) {
            return false
        }
    }
}
