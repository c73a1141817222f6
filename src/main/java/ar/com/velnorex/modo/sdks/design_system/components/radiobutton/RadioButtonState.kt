/*
 * Four radio button states: checked, unchecked, disabled and error.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radiobutton

enum class RadioButtonState {
    CHECKED, UNCHECKED, DISABLED, ERROR
}
