/*
 * Turns the subtitle-and-image item layout into typed references for an image, a title and a
 * subtitle. The root ConstraintLayout is exposed both through getRoot and as itemSubtitleImage.
 * inflate builds the tree and hands it to bind, which finds the three children by ID and throws if
 * any is absent.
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

public final class LayoutItemSubtitleImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout itemSubtitleImage;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * bind passes the same root object as rootView and itemSubtitleImage.
     */
    private LayoutItemSubtitleImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ConstraintLayout itemSubtitleImage,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.itemSubtitleImage = itemSubtitleImage;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSubtitleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation; the root is added to it afterwards
     * only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static LayoutItemSubtitleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_subtitle_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSubtitleImageBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so the exception after the labeled block names the
        // first view that was not found, checked in the order image_view, subtitle, title.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // itemSubtitleImage is the root itself, cast rather than looked up because the child
            // search skips the root; the cast fails with ClassCastException if the root is another
            // type.
            ConstraintLayout itemSubtitleImage = (ConstraintLayout) rootView;

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three child lookups returned a view.
            return new LayoutItemSubtitleImageBinding((ConstraintLayout) rootView, imageView,
                    itemSubtitleImage, subtitle, title);
        }
        // For example, if only title is missing, id still holds R.id.title here and the name
        // resolves to package:id/title.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode("GzAk").concat(missingId));
    }
}
