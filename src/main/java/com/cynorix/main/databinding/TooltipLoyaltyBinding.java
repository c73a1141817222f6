/*
 * Binds the tooltip_loyalty layout: all five children, arrow, guideline, image and the two texts,
 * are looked up by id. The root is kept private and reachable only through getRoot(). inflate
 * creates the tree and passes it to bind. bind checks each id in turn and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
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

import app.strings.StringDecoder;

public final class TooltipLoyaltyBinding implements ViewBinding {
  /**
   * The only reference to the root; unlike several other tooltip bindings, no public field aliases
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private TooltipLoyaltyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Guideline guidelineCenter, @NonNull ImageView image, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.guidelineCenter = guidelineCenter;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays a separate addView step, so the parent passed to the inflater only shapes
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLoyaltyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // arrow is checked first; with ids checked in this order, a layout missing several views
      // reports only the earliest one.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The root is cast only here, after every lookup succeeded. A root of another type passes
      // all checks and then throws ClassCastException.
      return new TooltipLoyaltyBinding((ConstraintLayout) rootView, arrow, guidelineCenter, image,
          subtitle, title);
    }
    // id is left at the failed lookup, so its full resource name follows the decoded prefix in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAz").concat(missingId));
  }
}
