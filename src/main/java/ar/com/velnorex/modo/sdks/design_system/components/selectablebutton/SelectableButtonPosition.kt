/*
 * Three selectable button positions: left, center and right.
 */
package ar.com.velnorex.modo.sdks.design_system.components.selectablebutton

enum class SelectableButtonPosition {
    LEFT, CENTER, RIGHT
}
