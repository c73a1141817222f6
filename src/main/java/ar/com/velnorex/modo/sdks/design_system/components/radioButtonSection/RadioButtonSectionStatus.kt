/*
 * Two radio button section states: base and selected.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection

enum class RadioButtonSectionStatus {
    BASE, SELECTED
}
