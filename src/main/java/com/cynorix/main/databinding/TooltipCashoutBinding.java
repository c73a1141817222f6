/*
 * Binds the tooltip_cashout layout: the root is a ConstraintLayout exposed as bg, and five
 * children, including a Guideline, are typed fields. The inflate overloads create the views and
 * always finish in bind. bind looks up each child by id in declaration order and stops at the
 * first missing one with a NullPointerException that names it. So a returned binding never holds a
 * null view. The fields are final and are set once by the private constructor.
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

public final class TooltipCashoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so bg and getRoot() return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView descriptionTootltip;

  /**
   * Guideline is a View, so it is found by id like the text and image children. If it is removed
   * from the layout, bind fails just as it would for a missing label.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView rightChevronImg;

  @NonNull
  public final TextView titleTooltip;

  @NonNull
  public final ImageView tooltipImg;

  private TooltipCashoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull TextView descriptionTootltip, @NonNull Guideline guidelineCenter,
      @NonNull ImageView rightChevronImg, @NonNull TextView titleTooltip,
      @NonNull ImageView tooltipImg) {
    this.rootView = rootView;
    this.bg = bg;
    this.descriptionTootltip = descriptionTootltip;
    this.guidelineCenter = guidelineCenter;
    this.rightChevronImg = rightChevronImg;
    this.titleTooltip = titleTooltip;
    this.tooltipImg = tooltipImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the caller must add getRoot() to a container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the optional addView below is the only attachment step. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tooltip_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCashoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-ConstraintLayout root throws ClassCastException
      // rather than the NullPointerException below.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // The lookups run in declaration order and the first null wins. If both the description and
      // the image are missing, only the description is reported.
      id = R.id.description_tootltip;
      TextView descriptionTootltip = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTootltip == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.right_chevron_img;
      ImageView rightChevronImg = ViewBindings.findChildViewById(rootView, id);
      if (rightChevronImg == null) {
        break missingId;
      }

      id = R.id.title_tooltip;
      TextView titleTooltip = ViewBindings.findChildViewById(rootView, id);
      if (titleTooltip == null) {
        break missingId;
      }

      id = R.id.tooltip_img;
      ImageView tooltipImg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImg == null) {
        break missingId;
      }

      return new TooltipCashoutBinding((ConstraintLayout) rootView, bg, descriptionTootltip,
          guidelineCenter, rightChevronImg, titleTooltip, tooltipImg);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns it into the full
    // resource name appended to the decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAH").concat(missingId));
  }
}
