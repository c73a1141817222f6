/*
 * Binds back_button_view, whose views are inflated directly into a parent the caller supplies
 * instead of under a root of their own. inflate adds the layout's content to that parent and then
 * binds the parent itself. As a result, the binding's root is the caller's container, and bind
 * searches it for back_button_image_view. If that view is missing, bind throws a
 * NullPointerException naming the id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

@SuppressWarnings("unused")
public final class BackButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButtonImageView;

  private BackButtonViewBinding(@NonNull View rootView, @NonNull ImageView backButtonImageView) {
    this.rootView = rootView;
    this.backButtonImageView = backButtonImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once with its own NullPointerException, before any inflation.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode("GzA5"));
    }
    // The two-argument inflate attaches the result to parent because parent is non-null here, so
    // no separate addView is needed.
    inflater.inflate(R.layout.back_button_view, parent);
    // parent, not the inflated content, is bound, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static BackButtonViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.back_button_image_view;
      ImageView backButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImageView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type works as the root.
      return new BackButtonViewBinding(rootView, backButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAo").concat(missingId));
  }
}
