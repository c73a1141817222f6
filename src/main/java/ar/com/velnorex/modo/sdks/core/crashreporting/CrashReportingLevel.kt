package ar.com.velnorex.modo.sdks.core.crashreporting

/**
 * Severity of a crash-report breadcrumb or message.
 */
enum class CrashReportingLevel {
    DEBUG,
    INFO,
    ERROR,
}
