/*
 * Three image load states: loading, success and error.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mainimage

enum class ImageStatus {
    LOADING, SUCCESS, ERROR
}
