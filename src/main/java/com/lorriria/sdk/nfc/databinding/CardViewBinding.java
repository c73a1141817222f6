/*
 * Wraps a layout whose root is itself a CardView; getRoot returns that view, stored as passed.
 */
package com.lorriria.sdk.nfc.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorriria.sdk.nfc.restricted.presentation.components.CardView;

public final class CardViewBinding implements ViewBinding {
    public final CardView rootView;

    public CardViewBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
