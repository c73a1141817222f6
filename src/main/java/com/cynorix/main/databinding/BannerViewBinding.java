/*
 * Binds the banner_view layout, holding typed references to a DropletView, two ImageViews and a
 * label TextView under a ConstraintLayout root. Both inflate overloads build the tree and hand its
 * root to bind. bind fetches the four children by id in a fixed order and constructs the binding
 * only after all of them are found. If any child is missing, bind throws a NullPointerException
 * whose message ends with that child's resource name.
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
import com.cynorix.main.presentation.components.DropletView;

import app.strings.StringDecoder;

@SuppressWarnings("unused")
public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's DropletView, so the view registered under R.id.droplet must be of that
   * class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DropletView droplet;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView label;

  private BannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull DropletView droplet,
      @NonNull ImageView icon, @NonNull ImageView imageBackground, @NonNull TextView label) {
    this.rootView = rootView;
    this.droplet = droplet;
    this.icon = icon;
    this.imageBackground = imageBackground;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first failing lookup leaves id pointing at itself. For example, with image_background
    // absent, droplet and icon are found, the third check breaks out, image_background's name is
    // reported, and label is never looked up.
    missingId: {
      id = R.id.droplet;
      DropletView droplet = ViewBindings.findChildViewById(rootView, id);
      if (droplet == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Runs only when all four children exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new BannerViewBinding((ConstraintLayout) rootView, droplet, icon, imageBackground,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzA3").concat(missingId));
  }
}
