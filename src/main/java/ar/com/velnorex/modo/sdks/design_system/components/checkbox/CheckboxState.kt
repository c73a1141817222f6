/*
 * Five checkbox states, including indeterminate, error and disabled.
 */
package ar.com.velnorex.modo.sdks.design_system.components.checkbox

enum class CheckboxState {
    DEFAULT, SELECTED, INDETERMINATED, ERROR, DISABLED
}
