/*
 * Wraps the fragment_challenge_confirm layout, whose root ConstraintLayout holds one ComposeView
 * used as a bottom sheet. Each inflate overload inflates the layout and passes its root to bind.
 * bind finds the child, casts the root and builds a binding whose fields are final. If the child
 * is missing, bind throws an exception instead of returning a binding.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class FragmentChallengeConfirmBinding implements ViewBinding {
    @NonNull
    public final ComposeView challengeConfirmBottomSheet;
    @NonNull
    public final ConstraintLayout rootConstraint;
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentChallengeConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView challengeConfirmBottomSheet, @NonNull ConstraintLayout rootConstraint) {
        this.rootView = rootView;
        this.challengeConfirmBottomSheet = challengeConfirmBottomSheet;
        // rootConstraint and rootView are the same object, because bind passes the root for both.
        this.rootConstraint = rootConstraint;
    }

    @NonNull
    public static FragmentChallengeConfirmBinding bind(@NonNull View view) {
        // id is kept in a variable so that the failure message can name the resource that was
        // looked up.
        int id = R.id.challenge_confirm_bottom_sheet;
        ComposeView challengeConfirmBottomSheet = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (challengeConfirmBottomSheet != null) {
            return new FragmentChallengeConfirmBinding((ConstraintLayout) view, challengeConfirmBottomSheet, (ConstraintLayout) view);
        }
        // Reached only when no challenge_confirm_bottom_sheet view exists below the root. The
        // message ends with that id's full resource name, in the package:type/entry form that
        // getResourceName returns.
        throw new NullPointerException(StringDecoder.decode("GzAT").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentChallengeConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentChallengeConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params; attaching
        // is done by hand below.
        View root = layoutInflater.inflate(R.layout.fragment_challenge_confirm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
