/*
 * Forwards Android broadcasts to the React Native layer as events. An intent with the track action
 * becomes an event carrying its event type, flow name and properties map. An intent with any other
 * action is re-emitted under its own action name, carrying only its payload map. Both paths read a
 * serializable extra, replace a missing one with an empty map, convert it with
 * CynoRixUtils.mapToWritableMap, and pass the result to CynoRixModule.sendEvent. Exceptions raised
 * while handling are logged instead of rethrown.
 */
package com.elnorex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap

import app.strings.StringDecoder

import java.io.Serializable

class CynoRixBroadcastReceiver : BroadcastReceiver() {

  companion object {
    @JvmField
    val INTENT_FILTER_MODO_SDK = StringDecoder.decode("GRcGM")
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    val FLOW_NAME = StringDecoder.decode("GRcGY")
    val EVENT_TYPE = StringDecoder.decode("GRcGC")
    try {
      if (intent != null) {
        // An intent without an action is dropped, and no event is emitted.
        val action = intent.action ?: return
        if (action == "com.lorriria.track_event") {
          // If this extra is missing, the cast throws, the catch block logs it, and no event is
          // sent.
          val eventType = intent.getStringExtra(EVENT_TYPE) as String
          @Suppress("DEPRECATION")
          var properties: Serializable? =
            if (Build.VERSION.SDK_INT >= 33) {
              // From API 33 the class-checked overload is used, so only a HashMap is returned.
              intent.getSerializableExtra(StringDecoder.decode("GRcGR"), HashMap::class.java)
            } else {
              intent.getSerializableExtra(StringDecoder.decode("GRcGR"))
            }
          // A missing extra still yields an event, with an empty properties map.
          if(properties == null) {
            properties = hashMapOf<String, Any?>()
          }
          @Suppress("UNCHECKED_CAST")
          val propertiesMap = properties as? Map<String, Any?>
          val flowName = intent.getStringExtra(FLOW_NAME) as String

          val map = Arguments.createMap().apply {
            putString(EVENT_TYPE, eventType)
            putMap(StringDecoder.decode("GRcGR"), CynoRixUtils.mapToWritableMap(propertiesMap) as ReadableMap)
            putString(FLOW_NAME, flowName)
          }

          CynoRixModule.sendEvent("CynoRixEvent", map)
        } else {
          @Suppress("DEPRECATION")
          var payload: Serializable? =
            if (Build.VERSION.SDK_INT >= 33) {
              intent.getSerializableExtra(StringDecoder.decode("GRcGR"), HashMap::class.java)
            } else {
              intent.getSerializableExtra(StringDecoder.decode("GRcGR"))
            }
          if(payload == null) {
            payload = hashMapOf<String, Any?>()
          }
          @Suppress("UNCHECKED_CAST")
          val payloadMap = payload as? Map<String, Any?>

          val map = Arguments.createMap().apply {
            putMap(StringDecoder.decode("GRcGR"), CynoRixUtils.mapToWritableMap(payloadMap) as ReadableMap)
          }

          // The broadcast's action string is reused as the event name.
          CynoRixModule.sendEvent(action, map)
        }
      }
    } catch (e: Exception) {
      Log.e(StringDecoder.decode("GRcGs"), StringDecoder.decode("GRcG0"), e)
    }
  }
}
