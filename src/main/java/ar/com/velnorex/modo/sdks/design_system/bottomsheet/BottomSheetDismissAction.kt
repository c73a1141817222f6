/*
 * Adapts a Boolean dismiss callback into a no-argument action that always passes false.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

class BottomSheetDismissAction(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
