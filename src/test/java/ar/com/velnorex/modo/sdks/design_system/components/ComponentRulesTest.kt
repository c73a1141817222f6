/*
 * Plain JUnit tests with no Robolectric runner, checking pure lookup functions against fixed
 * tables.
 */
package ar.com.velnorex.modo.sdks.design_system.components

import androidx.compose.ui.Alignment
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipArrowPosition
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.getTooltipArrowPosition
import org.junit.Assert.assertEquals
import org.junit.Test

/** Tooltip arrow placement and the server icon names the feed and section rows rely on. */
class ComponentRulesTest {

    @Test
    fun tooltipArrowsSitAboveOrBelowAtTheirSide() {
        // Maps each position to whether the arrow sits on top and its horizontal alignment, for
        // example BottomRight to below and End.
        val expected = mapOf(
            TooltipArrowPosition.TopLeft to (true to Alignment.Start),
            TooltipArrowPosition.TopCenter to (true to Alignment.CenterHorizontally),
            TooltipArrowPosition.TopRight to (true to Alignment.End),
            TooltipArrowPosition.BottomLeft to (false to Alignment.Start),
            TooltipArrowPosition.BottomCenter to (false to Alignment.CenterHorizontally),
            TooltipArrowPosition.BottomRight to (false to Alignment.End),
        )
        // Walks every enum entry, so adding a position without an expected pair fails here through
        // getValue's NoSuchElementException.
        TooltipArrowPosition.entries.forEach { position ->
            val style = getTooltipArrowPosition(position)
            assertEquals(position.name, expected.getValue(position), style.onTop to style.alignment)
        }
    }

    @Test
    fun iconNamesMatchIgnoringCaseAndFallBack() {
        assertEquals(R.drawable.icon_simple_bank, getIconByName("bank"))
        // Matching ignores case, so BANK resolves like bank.
        assertEquals(R.drawable.icon_simple_bank, getIconByName("BANK"))
        // An unknown name returns the given fallback; without a fallback, the result is
        // icon_simple_file.
        assertEquals(R.drawable.icon_simple_close, getIconByName("no-such-icon", R.drawable.icon_simple_close))
        assertEquals(R.drawable.icon_simple_file, getIconByName("no-such-icon"))
    }
}
