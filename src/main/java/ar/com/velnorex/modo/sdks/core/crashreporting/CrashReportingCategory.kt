package ar.com.velnorex.modo.sdks.core.crashreporting

import app.strings.StringDecoder

/**
 * Represents a category for crash report breadcrumbs.
 * Provides a structured way to categorize different types of events leading up to a crash.
 */
sealed class CrashReportingCategory(val rawValue: String) {
    /** Represents user-initiated actions. */
    data object UserAction : CrashReportingCategory(rawValue = "user_action")

    /** Represents events related to screen navigation. */
    data object Navigation : CrashReportingCategory(rawValue = StringDecoder.decode("Gt7Q"))

    /** Represents network-related events. */
    data object Network : CrashReportingCategory(rawValue = StringDecoder.decode("Gt78"))

    /** Represents authentication and authorization events. */
    data object Auth : CrashReportingCategory(rawValue = StringDecoder.decode("Gt75"))

    /** Represents security-related events. */
    data object Security : CrashReportingCategory(rawValue = StringDecoder.decode("Gt7S"))

    /** Represents events related to application setup. */
    data object Setup : CrashReportingCategory(rawValue = "setup")

    /** Represents events related to storage operations. */
    data object Storage : CrashReportingCategory(rawValue = "storage")

    /**
     * Represents a custom category with a user-defined raw value.
     */
    data class Custom(val value: String) : CrashReportingCategory(rawValue = value)
}
