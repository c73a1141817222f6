/*
 * Carries device and client attributes that Gson maps to snake_case JSON keys through
 * SerializedName, and overrides equality, hashing and text output so that all thirteen properties
 * take part in each. Because every property is a var, reassigning any of them changes later equals
 * and hashCode results.
 */
package ar.com.velnorex.modo.sdks.core.security

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * deviceName, osId, compromised and biometric are the only properties that accept null; the rest
 * must be given non-null values.
 */
data class XFingerprint(
    @SerializedName("user_agent") var userAgent: String,
    @SerializedName("time_stamp") var timeStamp: String,
    @SerializedName("hardware_id") var hardwareId: String,
    @SerializedName("device_model") var deviceModel: String,
    @SerializedName("device_name") var deviceName: String?,
    @SerializedName("os_name") var osName: String,
    @SerializedName("os_version") var osVersion: String,
    @SerializedName("os_id") var osId: String?,
    @SerializedName("language") var language: String,
    @SerializedName("ip") var ip: String,
    @SerializedName("compromised") var compromised: Boolean?,
    @SerializedName("emulator") var emulator: Boolean,
    @SerializedName("biometric") var biometric: Boolean?,
) {

    /**
     * Checks properties in declaration order and returns false at the first mismatch; nullable
     * ones compare equal when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is XFingerprint) return false
        if (userAgent != other.userAgent) return false
        if (timeStamp != other.timeStamp) return false
        if (hardwareId != other.hardwareId) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceName != other.deviceName) return false
        if (osName != other.osName) return false
        if (osVersion != other.osVersion) return false
        if (osId != other.osId) return false
        if (language != other.language) return false
        if (ip != other.ip) return false
        if (compromised != other.compromised) return false
        if (emulator != other.emulator) return false
        if (biometric != other.biometric) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property in with a multiplier of 31 and lets Int overflow wrap; for example,
        // a userAgent hash of 2 and a timeStamp hash of 3 give 31 * 2 + 3 = 65 after the next
        // step.
        var result = userAgent.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + hardwareId.hashCode()
        result = 31 * result + deviceModel.hashCode()
        // A null property adds 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        result = 31 * result + osName.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + (osId?.hashCode() ?: 0)
        result = 31 * result + language.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + (compromised?.hashCode() ?: 0)
        // emulator adds 1 for true or 0 for false, so equal objects still hash alike.
        result = 31 * result + (if (emulator) 1 else 0)
        result = 31 * result + (biometric?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Puts a decoded label before each value and a closing parenthesis at the end; null values
        // print as null.
        return StringDecoder.decode("tWo") + userAgent +
            StringDecoder.decode("tW5") + timeStamp +
            StringDecoder.decode("tWb") + hardwareId +
            StringDecoder.decode("tW8") + deviceModel +
            StringDecoder.decode("tWH") + deviceName +
            StringDecoder.decode("tWQ") + osName +
            StringDecoder.decode("tWa") + osVersion +
            StringDecoder.decode("tWy") + osId +
            StringDecoder.decode("tWF") + language +
            StringDecoder.decode("tWX") + ip +
            StringDecoder.decode("tW3") + compromised +
            StringDecoder.decode("tWO") + emulator +
            StringDecoder.decode("tWp") + biometric + ")"
    }
}
