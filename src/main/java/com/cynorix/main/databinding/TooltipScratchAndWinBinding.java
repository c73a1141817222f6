/*
 * Binds the tooltip_scratch_and_win layout: the ConstraintLayout root is also exposed as bg, and
 * four children are looked up by id. The inflate overloads build the tree and end in bind. bind
 * checks the children in a fixed order and builds the instance through the private constructor.
 * The first missing id turns into a NullPointerException carrying its resource name, so a returned
 * binding holds every view and its final fields do not change afterward.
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

public final class TooltipScratchAndWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root; bind casts rootView into it instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView descripcionScratchAndWin;

  @NonNull
  public final ImageView rightChevronScratchAndWinImg;

  @NonNull
  public final ImageView scratchAndWinImg;

  @NonNull
  public final TextView titleScratchAndWin;

  private TooltipScratchAndWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull TextView descripcionScratchAndWin,
      @NonNull ImageView rightChevronScratchAndWinImg, @NonNull ImageView scratchAndWinImg,
      @NonNull TextView titleScratchAndWin) {
    this.rootView = rootView;
    this.bg = bg;
    this.descripcionScratchAndWin = descripcionScratchAndWin;
    this.rightChevronScratchAndWinImg = rightChevronScratchAndWinImg;
    this.scratchAndWinImg = scratchAndWinImg;
    this.titleScratchAndWin = titleScratchAndWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipScratchAndWinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tooltip is returned detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipScratchAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the addView below is the sole attachment. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.tooltip_scratch_and_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipScratchAndWinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Runs before any child lookup, so a root of another type fails with ClassCastException
      // first.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // Four lookups follow, each recording its id before searching, so the break below always
      // leaves id matching the view that was missing.
      id = R.id.descripcion_scratch_and_win;
      TextView descripcionScratchAndWin = ViewBindings.findChildViewById(rootView, id);
      if (descripcionScratchAndWin == null) {
        break missingId;
      }

      id = R.id.right_chevron_scratch_and_win_img;
      ImageView rightChevronScratchAndWinImg = ViewBindings.findChildViewById(rootView, id);
      if (rightChevronScratchAndWinImg == null) {
        break missingId;
      }

      id = R.id.scratch_and_win_img;
      ImageView scratchAndWinImg = ViewBindings.findChildViewById(rootView, id);
      if (scratchAndWinImg == null) {
        break missingId;
      }

      id = R.id.title_scratch_and_win;
      TextView titleScratchAndWin = ViewBindings.findChildViewById(rootView, id);
      if (titleScratchAndWin == null) {
        break missingId;
      }

      return new TooltipScratchAndWinBinding((ConstraintLayout) rootView, bg,
          descripcionScratchAndWin, rightChevronScratchAndWinImg, scratchAndWinImg,
          titleScratchAndWin);
    }
    // For example, with the image removed from the layout, id stays at R.id.scratch_and_win_img,
    // and that resource name is appended to the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAJ").concat(missingId));
  }
}
