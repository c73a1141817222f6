package ar.com.velnorex.modo.sdks.core.crashreporting

/**
 * Unified manager for all crash reporting and monitoring functionalities.
 *
 * This interface provides a centralized API for logging exceptions, creating breadcrumbs,
 * managing user session context, and controlling crash reporting lifecycle.
 *
 * @see DefaultCrashReportingManager for the default implementation
 */
interface CrashReportingManager {

        /**
         * Adds a breadcrumb to track user actions and system events leading up to potential crashes.
         *
         * Breadcrumbs provide valuable context for crash analysis by creating a timeline
         * of important events that occurred before an exception.
         *
         * @param level The severity level of the breadcrumb
         * @param category The category classification of the breadcrumb
         * @param type The specific type identifier for the breadcrumb event
         * @param message A descriptive message explaining the event
         * @param data Additional key-value pairs providing context
         */
        fun addBreadcrumb(
                level: CrashReportingLevel?,
                category: CrashReportingCategory?,
                type: String?,
                message: String?,
                data: Map<String, Any>,
        )

        /**
         * Sets the user identifier for crash reporting and analytics.
         *
         * @param userId The unique user identifier, or null
         */
        fun setUserId(userId: String?)

        /**
         * Indicates whether crash reporting is currently enabled in the system.
         *
         * @return true if crash reporting is enabled, false otherwise
         */
        fun isCrashReportingEnabled(): Boolean

        /**
         * Logs an exception to the crash reporting service.
         *
         * This method should be called for exceptions that don't cause application
         * termination but should be tracked for analysis.
         *
         * @param throwable The exception to log
         */
        fun logException(throwable: Throwable)

        /**
         * Logs a custom message to the crash reporting service.
         *
         * This is useful for logging important application events or states
         * that don't involve exceptions but may be relevant for debugging.
         *
         * @param message The message to log
         */
        fun logMessage(message: String)

        /**
         * Indicates that a user session has started.
         */
        fun startSession()

        /**
         * Indicates that a user session has ended.
         */
        fun closeSession()
}
