package ar.com.velnorex.modo.sdks.core.router.enums

/**
 * Code and description of a route's result (see ResultData).
 */
enum class ResultCode(val code: Int, val description: String) {
    NO_ACTION_REQUIRED(0, "No action required"),
    ACTION_REQUIRED(1, "Action required"),
    SESSION_EXPIRED(2, "Session expired"),
    SESSION_CLOSED(3, "Session closed"),
    CONNECTION_REFUSED(4, "Connection refused"),
}
