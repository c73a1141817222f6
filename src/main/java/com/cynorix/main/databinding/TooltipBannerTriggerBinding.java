/*
 * Wraps the tooltip_banner_trigger layout so callers get its root and four child views as typed,
 * non-null fields instead of repeated view lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves each child by id in a fixed order and builds the instance
 * through the private constructor. bind throws on the first id it cannot find, so any binding it
 * returns holds every view. The fields are final, so one binding stays tied to one view tree.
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

public final class TooltipBannerTriggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerTriggerImg;

  /**
   * The same object as the root view: bind casts rootView into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView descripcionBannerTrigger;

  @NonNull
  public final ImageView rightChevronBannerTriggerImg;

  @NonNull
  public final TextView titleBannerTrigger;

  private TooltipBannerTriggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerTriggerImg, @NonNull ConstraintLayout bg,
      @NonNull TextView descripcionBannerTrigger, @NonNull ImageView rightChevronBannerTriggerImg,
      @NonNull TextView titleBannerTrigger) {
    this.rootView = rootView;
    this.bannerTriggerImg = bannerTriggerImg;
    this.bg = bg;
    this.descripcionBannerTrigger = descripcionBannerTrigger;
    this.rightChevronBannerTriggerImg = rightChevronBannerTriggerImg;
    this.titleBannerTrigger = titleBannerTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBannerTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root belongs to no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBannerTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params for that parent without
    // attaching it. Attachment then happens only through addView below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tooltip_banner_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBannerTriggerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.banner_trigger_img;
      ImageView bannerTriggerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerTriggerImg == null) {
        break missingId;
      }

      // The root doubles as bg, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, before the remaining lookups.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.descripcion_banner_trigger;
      TextView descripcionBannerTrigger = ViewBindings.findChildViewById(rootView, id);
      if (descripcionBannerTrigger == null) {
        break missingId;
      }

      id = R.id.right_chevron_banner_trigger_img;
      ImageView rightChevronBannerTriggerImg = ViewBindings.findChildViewById(rootView, id);
      if (rightChevronBannerTriggerImg == null) {
        break missingId;
      }

      id = R.id.title_banner_trigger;
      TextView titleBannerTrigger = ViewBindings.findChildViewById(rootView, id);
      if (titleBannerTrigger == null) {
        break missingId;
      }

      return new TooltipBannerTriggerBinding((ConstraintLayout) rootView, bannerTriggerImg, bg,
          descripcionBannerTrigger, rightChevronBannerTriggerImg, titleBannerTrigger);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, a layout
    // without the title leaves id at R.id.title_banner_trigger, and that id's full resource name
    // is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAR").concat(missingId));
  }
}
