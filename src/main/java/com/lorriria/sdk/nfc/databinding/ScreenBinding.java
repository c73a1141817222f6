/*
 * Pairs a ConstraintLayout root with a nested GenericErrorBinding for an inner error layout;
 * getRoot returns the outer root, and the error views are reached through contentBinding.
 */
package com.lorriria.sdk.nfc.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final GenericErrorBinding contentBinding;

    public ScreenBinding(ConstraintLayout rootView,
            GenericErrorBinding contentBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
