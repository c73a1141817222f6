/*
 * Checks by reflection that every field declared on the receiver's own class is non-null;
 * superclass fields are not inspected, and a class with no fields yields true.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.extensions

fun <T : Any> T.validateFields(): Boolean =
    this::class.java.declaredFields.all { field ->
        field.isAccessible = true
        field.get(this) != null
    }
