/*
 * Wraps the root of the fragment_auth_in_app layout as a view binding. The layout exposes no child
 * views, so binding only checks the root and casts it. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind on a root that is already inflated.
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

public final class FragmentAuthInAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentAuthInAppBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentAuthInAppBinding bind(@NonNull View view) {
        // The check is explicit because there are no child lookups, so nothing else would reject a
        // null view before the cast.
        if (view == null) {
            throw new NullPointerException(StringDecoder.decode("GzAy"));
        }
        return new FragmentAuthInAppBinding((ConstraintLayout) view);
    }

    @NonNull
    public static FragmentAuthInAppBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentAuthInAppBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_auth_in_app, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
