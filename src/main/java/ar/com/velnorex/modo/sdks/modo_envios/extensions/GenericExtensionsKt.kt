/*
 * Reshapes values through a Gson JSON round trip. convert maps an object onto another type, and
 * serializeToMap turns it into a string-keyed map.
 */
package ar.com.velnorex.modo.sdks.modo_envios.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <I, reified O> I.convert(): O {
    val converter = Gson()
    val json = converter.toJson(this)
    // The anonymous TypeToken keeps O's full generic type, which is available at runtime because O
    // is reified.
    return converter.fromJson(json, object : TypeToken<O>() {}.type)
}

fun <T> T?.serializeToMap(): Map<String, Any> {
    val converter = Gson()
    val json = converter.toJson(this)
    val mapType = object : TypeToken<Map<String, Any>>() {}.type
    return converter.fromJson(json, mapType)
}
