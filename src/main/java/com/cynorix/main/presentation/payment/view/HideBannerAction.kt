/*
 * Hides the banner with GONE, so it also stops taking layout space.
 */
package com.cynorix.main.presentation.payment.view

import android.view.View
import com.cynorix.main.presentation.components.BannerView

internal class HideBannerAction(private val banner: BannerView) : () -> Unit {
    override fun invoke() {
        banner.visibility = View.GONE
    }
}
