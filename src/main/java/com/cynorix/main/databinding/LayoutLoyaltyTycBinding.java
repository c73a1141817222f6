/*
 * Turns the loyalty terms-and-conditions layout into typed references for checked and unchecked
 * background images, a check image, a title and an inner check container. inflate builds the tree
 * and hands its root to bind. bind finds all five by ID and throws, naming the first missing one.
 * Unlike the root, tycCheckContainer is a separate ConstraintLayout found among the root's
 * descendants, so it and getRoot refer to different views.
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

public final class LayoutLoyaltyTycBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageviewBackgroundChecked;

    @NonNull
    public final ImageView imageviewBackgroundUnchecked;

    @NonNull
    public final ImageView imageviewCheck;

    @NonNull
    public final TextView textviewTycTitle;

    /**
     * This container comes from an ID lookup, not from the root, so it is a different view from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout tycCheckContainer;

    /**
     * Only bind calls this, after every one of the five lookups has succeeded.
     */
    private LayoutLoyaltyTycBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageviewBackgroundChecked,
            @NonNull ImageView imageviewBackgroundUnchecked, @NonNull ImageView imageviewCheck,
            @NonNull TextView textviewTycTitle, @NonNull ConstraintLayout tycCheckContainer) {
        this.rootView = rootView;
        this.imageviewBackgroundChecked = imageviewBackgroundChecked;
        this.imageviewBackgroundUnchecked = imageviewBackgroundUnchecked;
        this.imageviewCheck = imageviewCheck;
        this.textviewTycTitle = textviewTycTitle;
        this.tycCheckContainer = tycCheckContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent layout parameters.
     */
    @NonNull
    public static LayoutLoyaltyTycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; the root is added with parent.addView only when attachToParent is
     * true, which therefore needs a non-null parent.
     */
    @NonNull
    public static LayoutLoyaltyTycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loyalty_tyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoyaltyTycBinding bind(@NonNull View rootView) {
        // Setting id before each lookup keeps the ID of the failed lookup available after the
        // break. The order is checked background, unchecked background, check, title, container,
        // so if the check image and the container are both missing, the error names
        // imageview_check.
        int id;
        missingId: {
            id = R.id.imageview_background_checked;
            ImageView imageviewBackgroundChecked = ViewBindings.findChildViewById(rootView, id);
            if (imageviewBackgroundChecked == null) {
                break missingId;
            }

            id = R.id.imageview_background_unchecked;
            ImageView imageviewBackgroundUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (imageviewBackgroundUnchecked == null) {
                break missingId;
            }

            id = R.id.imageview_check;
            ImageView imageviewCheck = ViewBindings.findChildViewById(rootView, id);
            if (imageviewCheck == null) {
                break missingId;
            }

            id = R.id.textview_tyc_title;
            TextView textviewTycTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTycTitle == null) {
                break missingId;
            }

            // Looked up like the other children, so this ID must sit on a descendant of the root.
            // An ID that is only on the root itself would not be found here.
            id = R.id.tyc_check_container;
            ConstraintLayout tycCheckContainer = ViewBindings.findChildViewById(rootView, id);
            if (tycCheckContainer == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another type fails here with
            // ClassCastException.
            return new LayoutLoyaltyTycBinding((ConstraintLayout) rootView,
                    imageviewBackgroundChecked, imageviewBackgroundUnchecked, imageviewCheck,
                    textviewTycTitle, tycCheckContainer);
        }
        // Resolves the missing ID to its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text is the decoded prefix followed by the missing view's resource name.
        throw new NullPointerException(StringDecoder.decode("GzAj").concat(missingId));
    }
}
