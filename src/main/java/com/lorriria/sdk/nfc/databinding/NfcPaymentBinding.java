/*
 * Holds typed references to the views of an NFC payment layout: a ConstraintLayout root with a
 * card view, three buttons, an icon, a Lottie animation view, and title and subtitle texts.
 * Instances are made by the constructor, which stores each view as passed without lookups or null
 * checks; getRoot returns the ConstraintLayout.
 */
package com.lorriria.sdk.nfc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorriria.sdk.nfc.restricted.presentation.components.CardView;
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton;

public final class NfcPaymentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CardView cardView;

    public final ModoButton primaryButton;

    public final ModoButton secondaryButton;

    public final ImageView iconView;

    public final LottieAnimationView animationView;

    public final ModoButton tertiaryButton;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Argument order matters: the three ModoButton parameters share a type, so swapping primary,
     * secondary or tertiary still compiles but wires the wrong button.
     */
    public NfcPaymentBinding(ConstraintLayout rootView, CardView cardView,
            ModoButton primaryButton, ModoButton secondaryButton,
            ImageView iconView, LottieAnimationView animationView,
            ModoButton tertiaryButton, TextView titleView,
            TextView subtitleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.animationView = animationView;
        this.tertiaryButton = tertiaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
