/*
 * Converts a string-keyed map into React Native bridge maps and arrays so it can be handed to
 * JavaScript. mapToWritableMap serializes the map into a Gson JSON tree, then copies each entry
 * into a WritableMap. Booleans, numbers and strings are copied directly. Nested objects go back
 * through mapToWritableMap, and nested arrays go through mapToWritableArray, so the two methods
 * recurse into each other to any depth.
 */
package com.elnorex

import app.strings.StringDecoder
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

object CynoRixUtils {
  /**
   * Copies the elements in order, reusing the caller's Gson instance, and recurses for nested
   * arrays.
   */
  private fun mapToWritableArray(array: JsonArray, gson: Gson): WritableArray {
    val writableArray = Arguments.createArray()
    for (element in array) {
      when {
        element.isJsonPrimitive -> {
          val primitive = element.asJsonPrimitive
          when {
            primitive.isBoolean -> writableArray.pushBoolean(primitive.asBoolean)
            // Every JSON number becomes a double, so an Int 3 arrives in JavaScript as 3.0.
            primitive.isNumber -> writableArray.pushDouble(primitive.asDouble)
            primitive.isString -> writableArray.pushString(primitive.asString)
          }
        }

        element.isJsonObject -> {
          // The object is turned back into a Map and passed to mapToWritableMap, which serializes
          // it again with a new Gson.
          writableArray.pushMap(
            mapToWritableMap(
              gson.fromJson(
                element,
                object : TypeToken<Map<String, Any>>() {}.type
              )
            )
          )
        }

        element.isJsonArray -> {
          writableArray.pushArray(mapToWritableArray(element.asJsonArray, gson))
        }

        else -> throw IllegalArgumentException(StringDecoder.decode("GRcR") + element.javaClass)
      }
    }
    return writableArray
  }

  /** Converts a map into a React Native WritableMap by walking its Gson JSON tree. */
  fun mapToWritableMap(map: Map<String, Any>): WritableMap {
    val gson = Gson()
    // A Map always serializes to a JSON object, so asJsonObject here does not need a type check.
    val jsonObject = gson.toJsonTree(map).asJsonObject
    val writableMap = Arguments.createMap()
    for ((key, value) in jsonObject.entrySet()) {
      when {
        value.isJsonPrimitive -> {
          val primitive = value.asJsonPrimitive
          when {
            primitive.isBoolean -> writableMap.putBoolean(key, primitive.asBoolean)
            // As in the array path, integers are widened, so a count of 7 is stored as 7.0.
            primitive.isNumber -> writableMap.putDouble(key, primitive.asDouble)
            primitive.isString -> writableMap.putString(key, primitive.asString)
          }
        }

        // Nested objects recurse through the same map conversion.
        value.isJsonObject -> {
          writableMap.putMap(
            key,
            mapToWritableMap(
              gson.fromJson(
                value,
                object : TypeToken<Map<String, Any>>() {}.type
              )
            )
          )
        }

        value.isJsonArray -> {
          writableMap.putArray(key, mapToWritableArray(value.asJsonArray, gson))
        }

        else -> throw IllegalArgumentException(StringDecoder.decode("GRcI") + value.javaClass)
      }
    }
    return writableMap
  }
}
