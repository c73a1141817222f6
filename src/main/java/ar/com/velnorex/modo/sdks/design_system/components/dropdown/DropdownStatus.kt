/*
 * Four dropdown states: enabled, active, disabled and error.
 */
package ar.com.velnorex.modo.sdks.design_system.components.dropdown

enum class DropdownStatus {
    ENABLED, ACTIVE, DISABLED, ERROR
}
