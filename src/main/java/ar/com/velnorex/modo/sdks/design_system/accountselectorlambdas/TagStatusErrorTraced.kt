/*
 * Composable function object with the same effect as TagStatusErrorContent: it renders the stored
 * text as a TagStatus with the fixed ERROR variant and GREY style.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatus
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusStyles
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusVariants

internal class TagStatusErrorTraced(
    val text: String
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        TagStatus(text, TagStatusVariants.ERROR, TagStatusStyles.GREY)
    }
}
