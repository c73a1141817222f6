/*
 * Lists the three visual styles a status tag can take.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tagstatus

enum class TagStatusStyles {
    SOLID, GREY, TRANSPARENT
}
