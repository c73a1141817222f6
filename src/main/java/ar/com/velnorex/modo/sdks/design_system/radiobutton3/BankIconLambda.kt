/*
 * Draws the simple bank icon in Compose, with a localized accessibility description and the width
 * and height captured at construction. invoke either skips when Compose reports that nothing
 * changed, or calls Icon with the stored size.
 */
package ar.com.velnorex.modo.sdks.design_system.radiobutton3

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.IconKt

import kotlin.jvm.internal.Lambda

class BankIconLambda(
    private val width: Float,
    private val height: Float,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changedFlags is used only for the skip check. The flags sent to Icon come from the captured
     * changed: bits 4-6 move to 16-18 and bits 7-9 move to 13-15. For example, changed 0x10 gives
     * 0x10000 and changed 0x80 gives 0x2000.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3. For example, changedFlags 2 gives 2 and allows
        // skipping, while 3 gives 3 and forces drawing.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val contentDescription = StringResources_androidKt.stringResource(R.string.a11y_bank_logo, composer, 0)
            // The caller's change flags for both size arguments are passed on to the icon.
            IconKt.Icon_3xG9lXY(
                null,
                null,
                R.drawable.icon_simple_bank,
                contentDescription,
                width,
                height,
                null,
                null,
                null,
                null,
                true,
                composer,
                ((changed shl 6) and 0xe000) or ((changed shl 12) and 0x70000),
                6,
                963
            )
        }
    }

}
