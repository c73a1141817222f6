/*
 * Callable that yields the top-bar action: a question icon wired to onClick when isHelpPage is
 * true, and null otherwise.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarActionProps

class TopBarVisibilityState(
    val isHelpPage: Boolean,
    val onClick: () -> Unit,
) : () -> TopAppBarActionProps? {
    override fun invoke(): TopAppBarActionProps? =
        if (isHelpPage) TopAppBarActionProps(R.drawable.icon_simple_question, onClick) else null
}
