/*
 * Holds typed references to the views of a card action layout: a ConstraintLayout root plus a card
 * view, an action button, and title and subtitle texts. The constructor stores the views as given,
 * with no lookup or null check, so the caller must supply views that were already found; getRoot
 * returns the ConstraintLayout.
 */
package com.lorriria.sdk.nfc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorriria.sdk.nfc.restricted.presentation.components.CardView;
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton;

public final class CardActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CardView cardView;

    public final ModoButton actionButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public CardActionBinding(ConstraintLayout rootView, CardView cardView,
            ModoButton actionButton, TextView titleView,
            TextView subtitleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
