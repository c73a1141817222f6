package ar.com.velnorex.modo.sdks.core.messaging

/**
 * Messages the SDK broadcasts to the host; messageName is the broadcast action.
 */
enum class MessageType(val messageName: String) {
    ACTION_BALANCE_UPDATE_REQUEST("ar.com.velnorex.modo.sdks.ACTION_BALANCE_UPDATE_REQUEST"),
    REFRESH_FEED_LIST_REQUEST("ar.com.velnorex.modo.sdks.REFRESH_FEED_LIST_REQUEST"),
}
