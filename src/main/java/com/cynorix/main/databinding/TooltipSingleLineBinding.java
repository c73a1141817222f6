/*
 * Binds the tooltip_single_line layout: the ConstraintLayout root doubles as bg, and four children
 * are found by id. The children are a Guideline, a title, a left image and a Lottie animation
 * view. inflate builds the tree and passes it to bind, which checks the ids in order. bind returns
 * a binding only when all of them resolve, and otherwise throws a NullPointerException naming the
 * first missing one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class TooltipSingleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView titleTooltip;

  @NonNull
  public final ImageView tooltipLeftImg;

  /**
   * A LottieAnimationView, so the layout must declare that exact class (or a subclass) under this
   * id; bind only checks the found view for null.
   */
  @NonNull
  public final LottieAnimationView tooltipRightImgLottie;

  private TooltipSingleLineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull Guideline guidelineCenter, @NonNull TextView titleTooltip,
      @NonNull ImageView tooltipLeftImg, @NonNull LottieAnimationView tooltipRightImgLottie) {
    this.rootView = rootView;
    this.bg = bg;
    this.guidelineCenter = guidelineCenter;
    this.titleTooltip = titleTooltip;
    this.tooltipLeftImg = tooltipLeftImg;
    this.tooltipRightImgLottie = tooltipRightImgLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() before the tooltip appears.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; the view is attached only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipSingleLineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before the lookups, so a wrong root type throws ClassCastException rather
      // than the missing-id error.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.title_tooltip;
      TextView titleTooltip = ViewBindings.findChildViewById(rootView, id);
      if (titleTooltip == null) {
        break missingId;
      }

      id = R.id.tooltip_left_img;
      ImageView tooltipLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLeftImg == null) {
        break missingId;
      }

      // The last lookup: reaching the constructor means all four children resolved.
      id = R.id.tooltip_right_img_lottie;
      LottieAnimationView tooltipRightImgLottie = ViewBindings.findChildViewById(rootView, id);
      if (tooltipRightImgLottie == null) {
        break missingId;
      }

      return new TooltipSingleLineBinding((ConstraintLayout) rootView, bg, guidelineCenter,
          titleTooltip, tooltipLeftImg, tooltipRightImgLottie);
    }
    // id is left at the lookup that broke out, and its resource name completes the message after
    // the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAF").concat(missingId));
  }
}
