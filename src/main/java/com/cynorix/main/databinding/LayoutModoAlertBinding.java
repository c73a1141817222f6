/*
 * Turns the alert layout into typed references for an image, a title and a description text.
 * inflate builds the tree and hands its root to bind. bind finds each child by ID and either
 * returns a binding holding all three, plus the root from getRoot, or throws, naming the first
 * missing view.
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

public final class LayoutModoAlertBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView alertImageView;

    @NonNull
    public final TextView alertTextViewDescription;

    @NonNull
    public final TextView alertTextViewTitle;

    /**
     * Only bind calls this private constructor, with every view already confirmed non-null.
     */
    private LayoutModoAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView alertImageView, @NonNull TextView alertTextViewDescription,
            @NonNull TextView alertTextViewTitle) {
        this.rootView = rootView;
        this.alertImageView = alertImageView;
        this.alertTextViewDescription = alertTextViewDescription;
        this.alertTextViewTitle = alertTextViewTitle;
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
    public static LayoutModoAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation; when attachToParent is true, the
     * root is added afterwards, so a non-null parent is needed then.
     */
    @NonNull
    public static LayoutModoAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_modo_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutModoAlertBinding bind(@NonNull View rootView) {
        // id holds the ID being searched for, so when a lookup returns null the break leaves that
        // ID for the error. Lookups run image, description, title; with description and title both
        // missing, the error names alert_text_view_description.
        int id;
        missingId: {
            id = R.id.alert_image_view;
            ImageView alertImageView = ViewBindings.findChildViewById(rootView, id);
            if (alertImageView == null) {
                break missingId;
            }

            id = R.id.alert_text_view_description;
            TextView alertTextViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (alertTextViewDescription == null) {
                break missingId;
            }

            id = R.id.alert_text_view_title;
            TextView alertTextViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTextViewTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
            // fails this cast with ClassCastException.
            return new LayoutModoAlertBinding((ConstraintLayout) rootView, alertImageView,
                    alertTextViewDescription, alertTextViewTitle);
        }
        // Resolves the missing ID to its package:id/name form, for example
        // package:id/alert_text_view_title when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Builds the exception message from the decoded prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode("GzAtG").concat(missingId));
    }
}
