package ar.com.velnorex.modo.sdks.design_system.components.topappbar

import androidx.annotation.DrawableRes
import ar.com.velnorex.modo.sdks.design_system.topappbar.internal.NoOpAction

/**
 * action defaults to NoOpAction, so it is never null.
 */
data class TopAppBarActionProps(
	@DrawableRes
	val resId: Int,
	val action: () -> Unit = NoOpAction,
)
