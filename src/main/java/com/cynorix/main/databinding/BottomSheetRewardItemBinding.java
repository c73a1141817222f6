/*
 * Binds bottom_sheet_reward_item, a ConstraintLayout holding a DropletView with title and subtitle
 * texts. inflate builds the tree and passes its root to bind. bind fetches droplet, subtitle and
 * title in that order and returns a binding only after all three exist. If one is missing, bind
 * throws a NullPointerException naming its resource.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class BottomSheetRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's DropletView. A view of any other class under R.id.droplet makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final DropletView droplet;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private BottomSheetRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropletView droplet, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.droplet = droplet;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides the type for the root's layout params without the root being added to it.
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRewardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Example: with subtitle absent, droplet is found, id becomes R.id.subtitle, the break skips
    // title and the return, and subtitle's full resource name ends the exception message.
    missingId: {
      id = R.id.droplet;
      DropletView droplet = ViewBindings.findChildViewById(rootView, id);
      if (droplet == null) {
        break missingId;
      }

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

      // Reached only when all three views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new BottomSheetRewardItemBinding((ConstraintLayout) rootView, droplet, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAW").concat(missingId));
  }
}
