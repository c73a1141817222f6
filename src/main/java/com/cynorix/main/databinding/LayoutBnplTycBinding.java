/*
 * Turns the BNPL terms-and-conditions layout into typed references for three checkbox image layers
 * and a text view. inflate builds the tree from the layout resource and hands its root to bind.
 * bind looks up the four children in a fixed order and either returns a binding holding all of
 * them or throws, naming the first one it could not find. The root is exposed only through
 * getRoot.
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

public final class LayoutBnplTycBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageviewCheckbox;

    @NonNull
    public final ImageView imageviewCheckboxBackground;

    @NonNull
    public final ImageView imageviewCheckboxCircle;

    @NonNull
    public final TextView textviewTyc;

    /**
     * Called only from bind, after all four lookups succeeded; it stores each view unchanged in
     * its final field.
     */
    private LayoutBnplTycBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageviewCheckbox,
            @NonNull ImageView imageviewCheckboxBackground, @NonNull ImageView imageviewCheckboxCircle,
            @NonNull TextView textviewTyc) {
        this.rootView = rootView;
        this.imageviewCheckbox = imageviewCheckbox;
        this.imageviewCheckboxBackground = imageviewCheckboxBackground;
        this.imageviewCheckboxCircle = imageviewCheckboxCircle;
        this.textviewTyc = textviewTyc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBnplTycBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only provides layout parameters; the explicit
     * addView that follows needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static LayoutBnplTycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bnpl_tyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBnplTycBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so a break leaves the ID of the
        // missing view in it. The order is checkbox, background, circle, text; if both
        // imageview_checkbox_background and textview_tyc are missing, the error names the
        // background.
        int id;
        missingId: {
            id = R.id.imageview_checkbox;
            ImageView imageviewCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (imageviewCheckbox == null) {
                break missingId;
            }

            id = R.id.imageview_checkbox_background;
            ImageView imageviewCheckboxBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageviewCheckboxBackground == null) {
                break missingId;
            }

            id = R.id.imageview_checkbox_circle;
            ImageView imageviewCheckboxCircle = ViewBindings.findChildViewById(rootView, id);
            if (imageviewCheckboxCircle == null) {
                break missingId;
            }

            id = R.id.textview_tyc;
            TextView textviewTyc = ViewBindings.findChildViewById(rootView, id);
            if (textviewTyc == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the unchecked cast means a root that is
            // not a ConstraintLayout ends in ClassCastException.
            return new LayoutBnplTycBinding((ConstraintLayout) rootView, imageviewCheckbox,
                    imageviewCheckboxBackground, imageviewCheckboxCircle, textviewTyc);
        }
        // Converts the missing ID into its full resource name, for example package:id/textview_tyc
        // when only the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Joins the decoded prefix with that name to form the exception message.
        throw new NullPointerException(StringDecoder.decode("GzA0").concat(missingId));
    }
}
