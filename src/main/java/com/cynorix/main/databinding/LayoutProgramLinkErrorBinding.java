/*
 * Binds the program-link error screen: a back button, an error icon, title and description texts,
 * and two guidelines inside a ConstraintLayout root. Both inflate overloads delegate to bind,
 * which looks up each child by id in a fixed order and throws on the first one it cannot find;
 * only when all are present does it build the binding. The root is exposed twice, through getRoot
 * and through rootConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.ModoButton;

import app.strings.StringDecoder;

public final class LayoutProgramLinkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModoButton backToInitButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageViewIconError;

  @NonNull
  public final TextView linkErrorDescription;

  @NonNull
  public final TextView linkErrorTitle;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final Guideline startGuideline;

  private LayoutProgramLinkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModoButton backToInitButton, @NonNull Guideline endGuideline,
      @NonNull ImageView imageViewIconError, @NonNull TextView linkErrorDescription,
      @NonNull TextView linkErrorTitle, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.backToInitButton = backToInitButton;
    this.endGuideline = endGuideline;
    this.imageViewIconError = imageViewIconError;
    this.linkErrorDescription = linkErrorDescription;
    this.linkErrorTitle = linkErrorTitle;
    this.rootConstraintLayout = rootConstraintLayout;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgramLinkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgramLinkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; at this step a
    // non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.layout_program_link_error, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgramLinkErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is back_to_init_button, end_guideline, image_view_icon_error,
      // link_error_description, link_error_title, then start_guideline; the first null breaks out.
      id = R.id.back_to_init_button;
      ModoButton backToInitButton = ViewBindings.findChildViewById(rootView, id);
      if (backToInitButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_view_icon_error;
      ImageView imageViewIconError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconError == null) {
        break missingId;
      }

      id = R.id.link_error_description;
      TextView linkErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkErrorDescription == null) {
        break missingId;
      }

      id = R.id.link_error_title;
      TextView linkErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkErrorTitle == null) {
        break missingId;
      }

      // This cast runs before the start_guideline lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if start_guideline is also missing.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      return new LayoutProgramLinkErrorBinding((ConstraintLayout) rootView, backToInitButton,
          endGuideline, imageViewIconError, linkErrorDescription, linkErrorTitle,
          rootConstraintLayout, startGuideline);
    }
    // id still holds the failed lookup, so the message ends with its full resource name, for
    // example com.cynorix.main:id/link_error_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAd").concat(missingId));
  }
}
