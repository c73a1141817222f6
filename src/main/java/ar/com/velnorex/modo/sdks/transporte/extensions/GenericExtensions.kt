package ar.com.velnorex.modo.sdks.transporte.extensions

import com.google.gson.Gson

/**
 * Función de extensión reutilizable para convertir cualquier objeto a un Map<String, Any>.
 * Los valores que se deserializan como null se omiten.
 *
 * @return Un Map que representa el objeto, o un Map vacío si el objeto es null o no se serializa como objeto JSON.
 */
fun <T> T.serializeToMap(): Map<String, Any> {
    return this?.let {
        val gson = Gson()
        val element = gson.toJsonTree(it)
        if (element.isJsonObject) {
            // Each value is read back as Any, so numbers become Double and JSON nulls are dropped.
            // Example: {"n":1,"s":null} gives {"n"=1.0}.
            element.asJsonObject.entrySet().mapNotNull { (key, value) ->
                val anyValue = gson.fromJson(value, Any::class.java)
                anyValue?.let { key to it }
            }.toMap()
        } else {
            emptyMap()
        }
    } ?: emptyMap()
}
