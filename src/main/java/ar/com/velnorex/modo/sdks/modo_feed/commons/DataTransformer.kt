/*
 * Copies any object into a given class by a JSON round trip, with the avatar deserializer
 * registered for FeedRowAvatarTypeDataClass fields.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons

import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/**
 * Función para convertir cualquier DataClass a otra
 */
fun <T : Any> anyToDataClass(
    data: Any?,
    dataClass: Class<T>,
): T {
    val gson =
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(FeedRowAvatarTypeDataClass::class.java, AvatarEntityDeserializer())
            .create()
    // The same naming policy writes and reads, so snake_case names match in both directions.
    return gson.fromJson(gson.toJson(data), dataClass)
}
