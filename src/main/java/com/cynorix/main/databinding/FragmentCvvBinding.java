/*
 * Holds typed references to the views of the fragment_cvv layout under a root ConstraintLayout: a
 * header, an image, a label, an edit text, a custom numeric pad and a primary button. bind
 * resolves the six children one at a time in a fixed order and builds the binding only when all
 * are found. inflate creates the layout and hands its root to bind. All fields are final and
 * public except the root, which callers reach through getRoot.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.TextNumpad;
import com.cynorix.main.presentation.components.button.PrimaryButton;

import app.strings.StringDecoder;

public final class FragmentCvvBinding implements ViewBinding {
    @NonNull
    public final PrimaryButton buttonCvv;
    @NonNull
    public final EditText editTextCvv;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final ImageView imageViewCvv;
    /**
     * The same object as rootView: it is the root itself, not a child that was looked up.
     */
    @NonNull
    public final ConstraintLayout rootRL;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextNumpad textNumpad;
    @NonNull
    public final TextView textViewCvv;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentCvvBinding(@NonNull ConstraintLayout rootView, @NonNull PrimaryButton buttonCvv, @NonNull EditText editTextCvv, @NonNull HeaderView headerView, @NonNull ImageView imageViewCvv, @NonNull ConstraintLayout rootRL, @NonNull TextNumpad textNumpad, @NonNull TextView textViewCvv) {
        this.rootView = rootView;
        this.buttonCvv = buttonCvv;
        this.editTextCvv = editTextCvv;
        this.headerView = headerView;
        this.imageViewCvv = imageViewCvv;
        this.rootRL = rootRL;
        this.textNumpad = textNumpad;
        this.textViewCvv = textViewCvv;
    }

    @NonNull
    public static FragmentCvvBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the missing
        // id and the throw below names it.
        int id = R.id.button_cvv;
        PrimaryButton buttonCvv = (PrimaryButton) ViewBindings.findChildViewById(view, id);
        if (buttonCvv != null) {
            id = R.id.edit_text_cvv;
            EditText editTextCvv = (EditText) ViewBindings.findChildViewById(view, id);
            if (editTextCvv != null) {
                id = R.id.header_view;
                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    id = R.id.image_view_cvv;
                    ImageView imageViewCvv = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageViewCvv != null) {
                        // No lookup here: the root view is cast and reused. A root of another type
                        // fails at this point with a ClassCastException.
                        ConstraintLayout rootRL = (ConstraintLayout) view;
                        id = R.id.text_numpad;
                        TextNumpad textNumpad = (TextNumpad) ViewBindings.findChildViewById(view, id);
                        if (textNumpad != null) {
                            id = R.id.text_view_cvv;
                            TextView textViewCvv = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textViewCvv != null) {
                                return new FragmentCvvBinding(rootRL, buttonCvv, editTextCvv, headerView, imageViewCvv, rootRL, textNumpad, textViewCvv);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if button_cvv and edit_text_cvv are
        // found but header_view is not, id is R.id.header_view and the message ends with that
        // resource's name.
        throw new NullPointerException(StringDecoder.decode("GzAh").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCvvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When attachToParent is true the parent must not be null, because addView is called on it
     * after inflation.
     */
    @NonNull
    public static FragmentCvvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates unattached so the call returns the layout root rather than the parent,
        // which is what bind expects.
        View root = layoutInflater.inflate(R.layout.fragment_cvv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
