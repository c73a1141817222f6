/*
 * Binds the tooltip_lose_reward layout, whose root is a ConstraintLayout exposed as
 * containerTooltip. bg is a child found by id, and a RecyclerView sits among six looked-up
 * children. The inflate overloads build the tree and always hand it to bind. bind resolves the
 * children in a fixed order and builds the instance through the private constructor. A
 * NullPointerException naming the first absent id replaces any partial binding, so every public
 * field of a returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class TooltipLoseRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other tooltip bindings, bg here is a child view with id bg, not the root.
   */
  @NonNull
  public final ConstraintLayout bg;

  /**
   * The root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout containerTooltip;

  @NonNull
  public final ImageView modoTooltipPointerDown;

  /**
   * Only the view reference is bound here; bind sets no adapter or layout manager, and without an
   * adapter the list shows no items.
   */
  @NonNull
  public final RecyclerView recyclerPrizeLoseReward;

  @NonNull
  public final ImageView scratchAndWinTooltipLoseBackground;

  @NonNull
  public final ImageView scratchAndWinTooltipLoseImg;

  @NonNull
  public final TextView titleScratchAndWinLose;

  private TooltipLoseRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull ConstraintLayout containerTooltip,
      @NonNull ImageView modoTooltipPointerDown, @NonNull RecyclerView recyclerPrizeLoseReward,
      @NonNull ImageView scratchAndWinTooltipLoseBackground,
      @NonNull ImageView scratchAndWinTooltipLoseImg, @NonNull TextView titleScratchAndWinLose) {
    this.rootView = rootView;
    this.bg = bg;
    this.containerTooltip = containerTooltip;
    this.modoTooltipPointerDown = modoTooltipPointerDown;
    this.recyclerPrizeLoseReward = recyclerPrizeLoseReward;
    this.scratchAndWinTooltipLoseBackground = scratchAndWinTooltipLoseBackground;
    this.scratchAndWinTooltipLoseImg = scratchAndWinTooltipLoseImg;
    this.titleScratchAndWinLose = titleScratchAndWinLose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLoseRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLoseRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view joins the parent through addView, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_lose_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLoseRewardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // bg is looked up first, so a layout missing both bg and later children reports bg.
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root that has bg but is not a ConstraintLayout
      // throws ClassCastException before any later child is checked.
      ConstraintLayout containerTooltip = (ConstraintLayout) rootView;

      id = R.id.modo_tooltip_pointer_down;
      ImageView modoTooltipPointerDown = ViewBindings.findChildViewById(rootView, id);
      if (modoTooltipPointerDown == null) {
        break missingId;
      }

      id = R.id.recycler_prize_lose_reward;
      RecyclerView recyclerPrizeLoseReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrizeLoseReward == null) {
        break missingId;
      }

      id = R.id.scratch_and_win_tooltip_lose_background;
      ImageView scratchAndWinTooltipLoseBackground = ViewBindings.findChildViewById(rootView, id);
      if (scratchAndWinTooltipLoseBackground == null) {
        break missingId;
      }

      id = R.id.scratch_and_win_tooltip_lose_img;
      ImageView scratchAndWinTooltipLoseImg = ViewBindings.findChildViewById(rootView, id);
      if (scratchAndWinTooltipLoseImg == null) {
        break missingId;
      }

      id = R.id.title_scratch_and_win_lose;
      TextView titleScratchAndWinLose = ViewBindings.findChildViewById(rootView, id);
      if (titleScratchAndWinLose == null) {
        break missingId;
      }

      return new TooltipLoseRewardBinding((ConstraintLayout) rootView, bg, containerTooltip,
          modoTooltipPointerDown, recyclerPrizeLoseReward, scratchAndWinTooltipLoseBackground,
          scratchAndWinTooltipLoseImg, titleScratchAndWinLose);
    }
    // After a break, id still names the failing lookup. For example, a missing recycler leaves it
    // at R.id.recycler_prize_lose_reward, and that resource name goes after the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAI").concat(missingId));
  }
}
