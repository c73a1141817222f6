package ar.com.velnorex.modo.sdks.vatauth.wrappers

import androidx.navigation.NavController

/**
 * Invoking it pops the controller's back stack; the Boolean result of popBackStack is discarded.
 */
class PopBackStackAction(val controller: NavController) : (() -> Unit) {
    override fun invoke() {
        controller.popBackStack()
    }

}
