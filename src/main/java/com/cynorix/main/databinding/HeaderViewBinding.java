/*
 * Binds the reusable header layout to typed fields for its back button image, branding icon and
 * title text. Callers inflate R.layout.header_view through inflate, or wrap an existing tree with
 * bind. bind finds the three child ids in order and treats the root itself as
 * headerViewConstraint. It throws naming the first id it cannot find.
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

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImageView;

  /**
   * The root ConstraintLayout again, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout headerViewConstraint;

  @NonNull
  public final ImageView iconBranding;

  @NonNull
  public final TextView textViewTitleHeader;

  private HeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImageView, @NonNull ConstraintLayout headerViewConstraint,
      @NonNull ImageView iconBranding, @NonNull TextView textViewTitleHeader) {
    this.rootView = rootView;
    this.backButtonImageView = backButtonImageView;
    this.headerViewConstraint = headerViewConstraint;
    this.iconBranding = iconBranding;
    this.textViewTitleHeader = textViewTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so after a break, id names the view that was missing.
    missingId: {
      id = R.id.back_button_image_view;
      ImageView backButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImageView == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing. A root that is not
      // a ConstraintLayout throws ClassCastException here, after back_button_image_view was found.
      ConstraintLayout headerViewConstraint = (ConstraintLayout) rootView;

      id = R.id.icon_branding;
      ImageView iconBranding = ViewBindings.findChildViewById(rootView, id);
      if (iconBranding == null) {
        break missingId;
      }

      id = R.id.text_view_title_header;
      TextView textViewTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleHeader == null) {
        break missingId;
      }

      return new HeaderViewBinding((ConstraintLayout) rootView, backButtonImageView,
          headerViewConstraint, iconBranding, textViewTitleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Gives the resource name of the failed id after a StringDecoder prefix, so only the first
    // absent view is reported.
    throw new NullPointerException(StringDecoder.decode("GzAts") + missingId);
  }
}
