/*
 * Binds one model to an optional String callback, giving a no-argument action that reports its
 * account id, or does nothing when null.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.AccountSelectorModel

internal class AccountSelectedCallback(
    private val callback: ((String) -> Unit)?,
    private val model: AccountSelectorModel
) : () -> Unit {
    override operator fun invoke() {
        callback?.invoke(model.accountId)
    }
}
