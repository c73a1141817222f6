/*
 * Holds color resource IDs that ExternalWebsite.openUrl resolves into Custom Tabs toolbar and
 * navigation bar colors.
 */
package ar.com.velnorex.modo.sdks.core.router.externalwebsites

import androidx.annotation.ColorRes

data class ExternalWebsiteStyle(
    @ColorRes val toolbarColor: Int,
    @ColorRes val secondaryToolbarColor: Int,
    @ColorRes val navigationBarColor: Int,
    @ColorRes val navigationBarDividerColor: Int,
)
