/*
 * Composable function object that shows the stored text as a tag status with the ERROR variant and
 * GREY style; only the text changes between instances.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatus
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusStyles
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusVariants

internal class TagStatusErrorContent(
    val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TagStatus(text, TagStatusVariants.ERROR, TagStatusStyles.GREY)
    }
}
