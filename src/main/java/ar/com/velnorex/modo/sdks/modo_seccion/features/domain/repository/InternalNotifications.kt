/*
 * Contract for sending named notifications and observing them as a flow of `NotificationEvent`.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.NotificationEvent
import kotlinx.coroutines.flow.Flow

interface InternalNotifications {
    val events: Flow<NotificationEvent>
    fun send(name: String)
}
