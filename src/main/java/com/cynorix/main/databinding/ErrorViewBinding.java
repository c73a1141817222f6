/*
 * Binds the error_view layout's image and description text, and exposes its root ConstraintLayout
 * twice, through getRoot and as rootErrorView. bind checks error_view_drawable and then
 * tv_description, and throws a NullPointerException naming the first one missing.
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

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorViewDrawable;

  /**
   * Same object as the private rootView: it is the root cast to ConstraintLayout, not a child
   * found by id.
   */
  @NonNull
  public final ConstraintLayout rootErrorView;

  @NonNull
  public final TextView tvDescription;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorViewDrawable,
      @NonNull ConstraintLayout rootErrorView, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.errorViewDrawable = errorViewDrawable;
    this.rootErrorView = rootErrorView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view_drawable;
      ImageView errorViewDrawable = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDrawable == null) {
        break missingId;
      }

      // The cast happens between the two lookups. A root of the wrong type therefore throws
      // ClassCastException even when error_view_drawable was found, before tv_description is
      // checked.
      ConstraintLayout rootErrorView = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, errorViewDrawable, rootErrorView,
          tvDescription);
    }
    // id is whichever lookup failed. For example, a missing tv_description reports that name,
    // because error_view_drawable already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAS").concat(missingId));
  }
}
