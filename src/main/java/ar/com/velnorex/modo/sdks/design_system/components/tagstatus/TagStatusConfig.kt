/*
 * Holds the resolved look of one tag: icon and label resource ids plus three colors.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tagstatus

import androidx.compose.ui.graphics.Color

data class TagStatusConfig(
    val icon: Int,
    val iconDescription: Int,
    val iconColor: Color,
    val foregroundColor: Color,
    val backgroundColor: Color,
)
