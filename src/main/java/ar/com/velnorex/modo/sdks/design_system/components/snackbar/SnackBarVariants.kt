/*
 * Lists the four variants a snackbar can take.
 */
package ar.com.velnorex.modo.sdks.design_system.components.snackbar

enum class SnackBarVariants {
    Success, Warning, Error, Info
}
