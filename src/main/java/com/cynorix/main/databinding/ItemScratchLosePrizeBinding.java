/*
 * Turns the scratch lose-prize layout into typed references: one text view found by ID, plus the
 * root ConstraintLayout, which is exposed both through getRoot and as prizeLoseRewardContainer.
 * inflate builds the tree and defers to bind, which throws if the text view is absent.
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

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class ItemScratchLosePrizeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemPrizeLoseReward;

    @NonNull
    public final ConstraintLayout prizeLoseRewardContainer;

    /**
     * prizeLoseRewardContainer and rootView arrive as the same object from bind.
     */
    private ItemScratchLosePrizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemPrizeLoseReward,
            @NonNull ConstraintLayout prizeLoseRewardContainer) {
        this.rootView = rootView;
        this.itemPrizeLoseReward = itemPrizeLoseReward;
        this.prizeLoseRewardContainer = prizeLoseRewardContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScratchLosePrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only after inflation and only when attachToParent is true, so a
     * non-null parent is required in that case.
     */
    @NonNull
    public static ItemScratchLosePrizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scratch_lose_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScratchLosePrizeBinding bind(@NonNull View rootView) {
        // Only one lookup can fail here, so a thrown error always names item_prize_lose_reward.
        int id;
        missingId: {
            id = R.id.item_prize_lose_reward;
            TextView itemPrizeLoseReward = ViewBindings.findChildViewById(rootView, id);
            if (itemPrizeLoseReward == null) {
                break missingId;
            }

            // The container is the root itself, so it is cast rather than searched for, because
            // the child lookup covers only descendants. A root of another type fails here with
            // ClassCastException.
            ConstraintLayout prizeLoseRewardContainer = (ConstraintLayout) rootView;

            return new ItemScratchLosePrizeBinding((ConstraintLayout) rootView, itemPrizeLoseReward,
                    prizeLoseRewardContainer);
        }
        // Resolves the missing ID to its package:id/name form for the exception message built on
        // the next line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("GzAtE").concat(missingId));
    }
}
