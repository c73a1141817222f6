/*
 * Binds the fragment_ecommerce_start layout: a loading Lottie animation and a loading text under a
 * root ConstraintLayout. bind looks up the two children in order, reuses the root as
 * rootConstraint, and throws naming the first missing id. Both inflate overloads end in bind, so
 * an inflated layout without these children fails at once rather than leaving null fields.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class FragmentEcommerceStartBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView loadingLottie;
    /**
     * The root layout itself; rootView holds the same object.
     */
    @NonNull
    public final ConstraintLayout rootConstraint;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textviewLoadingRewards;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentEcommerceStartBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView loadingLottie, @NonNull ConstraintLayout rootConstraint, @NonNull TextView textviewLoadingRewards) {
        this.rootView = rootView;
        this.loadingLottie = loadingLottie;
        this.rootConstraint = rootConstraint;
        this.textviewLoadingRewards = textviewLoadingRewards;
    }

    @NonNull
    public static FragmentEcommerceStartBinding bind(@NonNull View view) {
        int id = R.id.loading_lottie;
        LottieAnimationView loadingLottie = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (loadingLottie != null) {
            // The cast happens between the two lookups, so a root that is not a ConstraintLayout
            // fails with a ClassCastException only after the Lottie view was found.
            ConstraintLayout rootConstraint = (ConstraintLayout) view;
            id = R.id.textview_loading_rewards;
            TextView textviewLoadingRewards = (TextView) ViewBindings.findChildViewById(view, id);
            if (textviewLoadingRewards != null) {
                return new FragmentEcommerceStartBinding(rootConstraint, loadingLottie, rootConstraint, textviewLoadingRewards);
            }
        }
        // If loading_lottie is missing, id is still R.id.loading_lottie. If only
        // textview_loading_rewards is missing, id has been reassigned and the message names that
        // one.
        throw new NullPointerException(StringDecoder.decode("GzAi").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentEcommerceStartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so no container supplies layout params and nothing is
        // attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentEcommerceStartBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_ecommerce_start, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
