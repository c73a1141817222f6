/*
 * Click guard that runs onClick only when both captured flags are false. For example,
 * isLoading=false with isDisabled=true swallows the click.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

@Suppress("MemberNameEqualsClassName")
internal class ConditionalClick(
    private val isLoading: Boolean,
    private val isDisabled: Boolean,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!isLoading && !isDisabled) {
            onClick()
        }
    }
}
