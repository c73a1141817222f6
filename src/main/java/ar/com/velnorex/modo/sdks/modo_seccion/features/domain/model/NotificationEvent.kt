/*
 * Notification event identified only by its name string, carrying no other data.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class NotificationEvent(val name: String)
