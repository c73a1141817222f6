/*
 * Gives typed access to the droplet and label views of the reward_swipe_view layout. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up droplet first and label
 * second, and builds the binding only when both exist. Otherwise it throws NullPointerException
 * naming the first id not found.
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

public final class RewardSwipeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropletView droplet;

  @NonNull
  public final TextView label;

  private RewardSwipeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropletView droplet, @NonNull TextView label) {
    this.rootView = rootView;
    this.droplet = droplet;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardSwipeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardSwipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflater from attaching; attaching happens below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardSwipeViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    missingId: {
      id = R.id.droplet;
      DropletView droplet = ViewBindings.findChildViewById(rootView, id);
      if (droplet == null) {
        break missingId;
      }

      // Reached only if droplet was found; a failure here leaves id equal to R.id.label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding fits only a layout with that root
      // type.
      return new RewardSwipeViewBinding((ConstraintLayout) rootView, droplet, label);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAD").concat(missingId));
  }
}
