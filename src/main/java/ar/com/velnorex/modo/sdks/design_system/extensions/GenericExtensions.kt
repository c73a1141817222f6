/*
 * Reads a property of any object by name through Kotlin reflection, returning null when no member
 * property has that name.
 */
package ar.com.velnorex.modo.sdks.design_system.extensions

import kotlin.reflect.full.memberProperties

fun <T: Any> T.getPropertyByName(propertyName: String): Any? {
    val property = this::class.memberProperties.find {
        it.name == propertyName
    } ?: return null

    return property.getter.call(this)
}
