/*
 * Turns the rewards-on-payment-methods layout into typed references for its diamond image and its
 * rewards label. inflate builds the tree and passes the root to bind. bind finds both children by
 * ID and throws, naming the first missing one, so a binding it returns never holds a null view.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class ItemRewardsOnPaymentMethodsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDiamond;

    @NonNull
    public final TextView labelRewards;

    private ItemRewardsOnPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDiamond, @NonNull TextView labelRewards) {
        this.rootView = rootView;
        this.ivDiamond = ivDiamond;
        this.labelRewards = labelRewards;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ItemRewardsOnPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation; when attachToParent is true, the
     * root is added afterwards, which needs a non-null parent.
     */
    @NonNull
    public static ItemRewardsOnPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rewards_on_payment_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardsOnPaymentMethodsBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that after a break it names the view that was not found.
        // iv_diamond is checked first, so if both views are absent the error names iv_diamond.
        int id;
        missingId: {
            id = R.id.iv_diamond;
            ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
            if (ivDiamond == null) {
                break missingId;
            }

            id = R.id.labelRewards;
            TextView labelRewards = ViewBindings.findChildViewById(rootView, id);
            if (labelRewards == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout fails
            // here with ClassCastException instead of the missing-view error.
            return new ItemRewardsOnPaymentMethodsBinding((ConstraintLayout) rootView, ivDiamond,
                    labelRewards);
        }
        // The message is the decoded prefix followed by the full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("GzAtr").concat(missingId));
    }
}
