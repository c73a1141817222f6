/*
 * Exposes a validate call for a fragment and its root view, with no effect.
 */
package com.lorriria.sdk.nfc.restricted.log

import android.view.View
import androidx.fragment.app.Fragment

internal class FragmentRootValidator {
    fun validate(fragment: Fragment, rootLayout: View) {
        // No checks are performed.
    }
}
