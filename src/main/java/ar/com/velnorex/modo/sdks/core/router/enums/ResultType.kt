package ar.com.velnorex.modo.sdks.core.router.enums

/**
 * Kind of a route's result; rawValue is the form handed to the host.
 */
enum class ResultType(val rawValue: String) {
    SUCCESS("success"),
    ERROR("error"),
    APPROVED("approved"),
    REJECTED("rejected"),
    USER_CANCEL("user_cancel"),
}
