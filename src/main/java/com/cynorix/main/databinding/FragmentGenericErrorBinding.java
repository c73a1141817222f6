/*
 * Binds the fragment_generic_error layout, whose root ConstraintLayout hosts a single ComposeView
 * for the error screen. The inflate overloads create the layout and pass its root to bind. bind
 * requires that ComposeView to exist below the root and otherwise throws. The binding keeps the
 * root twice, as rootView and rootConstraint.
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

public final class FragmentGenericErrorBinding implements ViewBinding {
    @NonNull
    public final ComposeView genericErrorScreenView;
    @NonNull
    public final ConstraintLayout rootConstraint;
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentGenericErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView genericErrorScreenView, @NonNull ConstraintLayout rootConstraint) {
        this.rootView = rootView;
        this.genericErrorScreenView = genericErrorScreenView;
        this.rootConstraint = rootConstraint;
    }

    @NonNull
    public static FragmentGenericErrorBinding bind(@NonNull View view) {
        // The only lookup; the root itself is cast, not looked up.
        int id = R.id.generic_error_screen_view;
        ComposeView genericErrorScreenView = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (genericErrorScreenView != null) {
            return new FragmentGenericErrorBinding((ConstraintLayout) view, genericErrorScreenView, (ConstraintLayout) view);
        }
        // The message ends with the resource name of generic_error_screen_view, the only id this
        // bind can report.
        throw new NullPointerException(StringDecoder.decode("GzAv").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. With attachToParent true, a null
        // parent would throw at addView.
        View root = layoutInflater.inflate(R.layout.fragment_generic_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
