/*
 * Holds a device id and a transfer-initiation step for a session and sends analytics events
 * carrying that id. resetValues returns both fields to fixed defaults, and sendEvent builds each
 * event's data from the current id.
 */
package ar.com.velnorex.modo.sdks.modo_envios.analytics

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager

import app.strings.StringDecoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

open class AnalyticsHelper : KoinComponent {

    open fun resetValues() {
        deviceId = StringDecoder.decode("GZ3tS")
        transferInitiationStep = TransferInitiationType.HOME
    }

    var deviceId: String = StringDecoder.decode("GZ3tv")
    var transferInitiationStep: TransferInitiationType = TransferInitiationType.HOME

    fun sendEvent(event: Event, properties: Map<String, Any>? = null) {
        val data = mutableMapOf<String, Any>(
            Key.DEVICE_ID.rawValue to deviceId
        )
        // Caller properties are added after the device id, so a properties entry with the same key
        // replaces deviceId.
        properties?.let { data.putAll(it) }

        // The manager is fetched from Koin on each call, not cached.
        get<AnalyticsManager>()
            .sendEvent(event.rawValue, data)
    }
}
