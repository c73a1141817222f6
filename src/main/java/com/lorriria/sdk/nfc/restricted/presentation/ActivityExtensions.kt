/*
 * Adds a FragmentActivity helper that applies a status bar colour by installing inset scrims tied
 * to the activity's lifecycle scope.
 */
package com.lorriria.sdk.nfc.restricted.presentation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ar.com.velnorex.modo.sdks.core.router.extensions.installInsetScrims

internal fun FragmentActivity.setStatusBarColor(color: Int) {
    this.installInsetScrims(
        true,
        true,
        color,
        this.lifecycleScope
    )
}
