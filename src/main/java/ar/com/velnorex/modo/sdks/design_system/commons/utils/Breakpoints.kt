package ar.com.velnorex.modo.sdks.design_system.commons.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Screen widths at which the grid spacing and layouts change.
 */
enum class WidthBreakpoints(val breakpoint: Dp) {
    SMALL(320.dp),
    REGULAR(360.dp),
    MEDIUM(412.dp),
    LARGE(600.dp),
}

/**
 * Screen heights at which layouts switch to their taller sizes.
 */
enum class HeightBreakpoints(val breakpoint: Dp) {
    SMALL(640.dp),
    MEDIUM(720.dp),
    LARGE(840.dp),
}
