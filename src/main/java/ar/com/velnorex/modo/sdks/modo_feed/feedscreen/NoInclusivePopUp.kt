/*
 * Pop-up setting that keeps the target destination on the back stack.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.navigation.PopUpToBuilder

internal object NoInclusivePopUp : (PopUpToBuilder) -> Unit {
    override fun invoke(opt: PopUpToBuilder) {
        opt.inclusive = false
    }
}
