package ar.com.velnorex.modo.sdks.modo_seccion.notifications

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.NotificationEvent
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.notifications.InternalNotificationsImpl

// Publishes the message as a NotificationEvent on the shared events flow
internal suspend fun emitNotificationEvent(
    notifications: InternalNotificationsImpl,
    message: String
) {
    // Writes to the underscore-prefixed flow directly, so callers need the concrete Impl rather
    // than the interface.
    notifications._events.emit(NotificationEvent(message))
}
