/*
 * Binds the scratch_shared_image layout, whose root is a FrameLayout, to twelve typed child
 * references: a background image, containers, a title, the prize result views and a terms text.
 * inflate builds the tree from the layout, then bind looks up every child by id in a fixed order
 * and calls the private constructor only when none is missing. Several ids, such as
 * prize_result_amount and scratch_component_prize_result_container, are also used by
 * ScratchCardViewBinding, but each bind searches only the root it is given, so the two trees never
 * mix. A failed lookup ends in a NullPointerException naming that id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

/**
 * The root is a FrameLayout, not a ConstraintLayout as in the other scratch bindings, so getRoot
 * and the cast in bind use that type.
 */
public final class ScratchSharedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final LinearLayout containerGeneral;

  @NonNull
  public final ImageView imgCorona;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView prizeResultAmount;

  @NonNull
  public final ConstraintLayout prizeResultContainerReward;

  @NonNull
  public final ImageView prizeResultImg;

  @NonNull
  public final TextView prizeResultWinTitle;

  /**
   * Bound from prize_symbol. ScratchCardViewBinding uses the separate id prize_simbol, so a layout
   * with only one of the two will not satisfy the other binding.
   */
  @NonNull
  public final TextView prizeSymbol;

  @NonNull
  public final ConstraintLayout scratchComponentPrizeResultContainer;

  @NonNull
  public final TextView termsAndConditions;

  private ScratchSharedImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout centerContainer,
      @NonNull LinearLayout containerGeneral, @NonNull ImageView imgCorona,
      @NonNull TextView mainTitle, @NonNull TextView prizeResultAmount,
      @NonNull ConstraintLayout prizeResultContainerReward, @NonNull ImageView prizeResultImg,
      @NonNull TextView prizeResultWinTitle, @NonNull TextView prizeSymbol,
      @NonNull ConstraintLayout scratchComponentPrizeResultContainer,
      @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.centerContainer = centerContainer;
    this.containerGeneral = containerGeneral;
    this.imgCorona = imgCorona;
    this.mainTitle = mainTitle;
    this.prizeResultAmount = prizeResultAmount;
    this.prizeResultContainerReward = prizeResultContainerReward;
    this.prizeResultImg = prizeResultImg;
    this.prizeResultWinTitle = prizeResultWinTitle;
    this.prizeSymbol = prizeSymbol;
    this.scratchComponentPrizeResultContainer = scratchComponentPrizeResultContainer;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root. The children held in the fields stay inside this tree.
    return rootView;
  }

  @NonNull
  public static ScratchSharedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the root has no container-based layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSharedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. With true, the inflater would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.scratch_shared_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSharedImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each search so that, after any break, it identifies the first
      // absent view. Later ids are not checked, so only one missing view is ever reported.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.center_container;
      FrameLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      // The ids containerGeneral and imgCorona are camel case while the rest are snake case. The
      // lookup uses the R.id name exactly as written.
      id = R.id.containerGeneral;
      LinearLayout containerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (containerGeneral == null) {
        break missingId;
      }

      id = R.id.imgCorona;
      ImageView imgCorona = ViewBindings.findChildViewById(rootView, id);
      if (imgCorona == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.prize_result_amount;
      TextView prizeResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultAmount == null) {
        break missingId;
      }

      id = R.id.prize_result_container_reward;
      ConstraintLayout prizeResultContainerReward = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultContainerReward == null) {
        break missingId;
      }

      id = R.id.prize_result_img;
      ImageView prizeResultImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultImg == null) {
        break missingId;
      }

      id = R.id.prize_result_win_title;
      TextView prizeResultWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultWinTitle == null) {
        break missingId;
      }

      id = R.id.prize_symbol;
      TextView prizeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (prizeSymbol == null) {
        break missingId;
      }

      // Same id as in scratch_card_view. Here it is resolved only within this layout's root, so it
      // finds the instance in this tree.
      id = R.id.scratch_component_prize_result_container;
      ConstraintLayout scratchComponentPrizeResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (scratchComponentPrizeResultContainer == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // All twelve views were found. The root is cast to FrameLayout and passed first, followed by
      // the children in the constructor's parameter order.
      return new ScratchSharedImageBinding((FrameLayout) rootView, backgroundImage,
          centerContainer, containerGeneral, imgCorona, mainTitle, prizeResultAmount,
          prizeResultContainerReward, prizeResultImg, prizeResultWinTitle, prizeSymbol,
          scratchComponentPrizeResultContainer, termsAndConditions);
    }
    // Maps the int id left by the break to its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix plus that name becomes the exception text. Nothing is caught here, so the
    // caller of bind or inflate receives it.
    throw new NullPointerException(StringDecoder.decode("GzAt0").concat(missingId));
  }
}
