/*
 * Defines how to send a message type and how to observe the resulting notification events as a
 * flow.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications

import ar.com.velnorex.modo.sdks.core.messaging.MessageType
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NotificationEvent
import kotlinx.coroutines.flow.Flow

interface InternalNotifications {
	fun send(name: MessageType)
	val events: Flow<NotificationEvent>
}
