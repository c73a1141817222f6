/*
 * Publishes a NotificationEvent named after the message type to the internal notifications event
 * stream. It is a suspend call, so it must run in a coroutine and can suspend until emit returns.
 */
package ar.com.velnorex.modo.sdks.modo_feed.notifications

import ar.com.velnorex.modo.sdks.core.messaging.MessageType
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NotificationEvent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications.InternalNotificationsImpl

internal class EmitNotificationEvent(
    private val notifications: InternalNotificationsImpl,
    private val messageType: MessageType,
) {
    suspend operator fun invoke() {
        notifications._events.emit(NotificationEvent(messageType.messageName))
    }
}
