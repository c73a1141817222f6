/*
 * Binds the brand_view layout, a ConstraintLayout with a description TextView and an ImageView.
 * inflate builds the tree and hands its root to bind. bind looks up description and then image,
 * and builds the binding once both are found. If either is missing, bind throws a
 * NullPointerException ending in that view's resource name.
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

@SuppressWarnings("unused")
public final class BrandViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  private BrandViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root while attachToRoot stays false.
    // The only attach is the addView call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.brand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If description is missing, the break fires with id still on R.id.description, so image is
    // never looked up; if only image is missing, id has moved on to R.id.image.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs last, after both lookups, and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new BrandViewBinding((ConstraintLayout) rootView, description, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix joined to the package:type/entry name of the missing view.
    throw new NullPointerException(StringDecoder.decode("GzA1").concat(missingId));
  }
}
