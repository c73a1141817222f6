/*
 * Binds a ConstraintLayout root to a nested ContentBinding for an inner layout; getRoot returns
 * only the outer root, so the inner views are reached through contentBinding.
 */
package com.lorriria.sdk.nfc.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ContentBinding contentBinding;

    public ContainerBinding(ConstraintLayout rootView,
            ContentBinding contentBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
