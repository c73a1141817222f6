/*
 * Supplies the pager's page count as the size of the account list, read each time it is invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.AccountSelectorModel

internal class PageCountProvider(
    private val accounts: List<AccountSelectorModel>
) : () -> Int {
    override operator fun invoke(): Int = accounts.size
}
