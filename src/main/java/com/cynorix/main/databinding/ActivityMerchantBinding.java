/*
 * Binds the activity_merchant layout, whose only referenced view is its ConstraintLayout root; no
 * child is looked up by id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class ActivityMerchantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root itself, because bind passes the same cast root for both rootView and
     * linearLayout.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    private ActivityMerchantBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linearLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMerchantBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the layout root; it is then
        // added to parent by hand. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMerchantBinding bind(@NonNull View rootView) {
        // Even with @NonNull, a null root is rejected here with a NullPointerException that
        // carries a decoded message.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("GzAU"));
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout layoutViewId = (ConstraintLayout) rootView;
        return new ActivityMerchantBinding(
                (ConstraintLayout) rootView,
                layoutViewId);
    }
}
