/*
 * Gives typed access to the fragment_payment_scratch_reward layout. It covers seventeen child
 * views found by id, among them custom scratch card, tooltip, header and button components, plus
 * the ConstraintLayout root. Both inflate overloads inflate the layout detached and hand it to
 * bind. bind checks each id in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The root appears twice, as getRoot
 * and as the root field, and both refer to the same object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.button.PrimaryButton;
import com.cynorix.main.presentation.components.scratch.ScratchCardView;
import com.cynorix.main.presentation.components.tooltip.TooltipLoseReward;

import app.strings.StringDecoder;

public final class FragmentPaymentScratchRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's PrimaryButton; the view under button_continue_playing must be that class or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final PrimaryButton buttonContinuePlaying;

  @NonNull
  public final LottieAnimationView confettiScratch;

  @NonNull
  public final TextView continuePlayingText;

  /**
   * Looked up by id like the other children, so it is a nested ConstraintLayout, not the layout
   * root.
   */
  @NonNull
  public final ConstraintLayout handContainer;

  @NonNull
  public final LottieAnimationView handScratch;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Not found by id: bind fills it with the cast layout root, so root and getRoot return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Kept as a plain View, so any view type under rootLotties satisfies the lookup.
   */
  @NonNull
  public final View rootLotties;

  @NonNull
  public final ImageView scratchConfettiImg;

  @NonNull
  public final TextView scratchHandDescription;

  @NonNull
  public final TextView scratchRewardGoHome;

  @NonNull
  public final TextView scratchSubtitleWinReward;

  @NonNull
  public final TextView scratchTitleWinReward;

  /**
   * Typed as ScratchCardView; the view under scratch_view must be that class or one of its
   * subclasses for the assignment in bind to succeed.
   */
  @NonNull
  public final ScratchCardView scratchView;

  /**
   * Another nested ConstraintLayout found by id, separate from both root and handContainer.
   */
  @NonNull
  public final ConstraintLayout scratchWinRewardContainer;

  /**
   * Typed as TooltipLoseReward, with the same type rule as the other custom components.
   */
  @NonNull
  public final TooltipLoseReward tooltipLoseReward;

  /**
   * Private, so bind is the only source of instances and every field is checked for null before it
   * is stored.
   */
  private FragmentPaymentScratchRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton buttonContinuePlaying, @NonNull LottieAnimationView confettiScratch,
      @NonNull TextView continuePlayingText, @NonNull ConstraintLayout handContainer,
      @NonNull LottieAnimationView handScratch, @NonNull HeaderView headerView,
      @NonNull ImageView helpButton, @NonNull LottieAnimationView loadingLottie,
      @NonNull ConstraintLayout root, @NonNull View rootLotties,
      @NonNull ImageView scratchConfettiImg, @NonNull TextView scratchHandDescription,
      @NonNull TextView scratchRewardGoHome, @NonNull TextView scratchSubtitleWinReward,
      @NonNull TextView scratchTitleWinReward, @NonNull ScratchCardView scratchView,
      @NonNull ConstraintLayout scratchWinRewardContainer,
      @NonNull TooltipLoseReward tooltipLoseReward) {
    this.rootView = rootView;
    this.buttonContinuePlaying = buttonContinuePlaying;
    this.confettiScratch = confettiScratch;
    this.continuePlayingText = continuePlayingText;
    this.handContainer = handContainer;
    this.handScratch = handScratch;
    this.headerView = headerView;
    this.helpButton = helpButton;
    this.loadingLottie = loadingLottie;
    this.root = root;
    this.rootLotties = rootLotties;
    this.scratchConfettiImg = scratchConfettiImg;
    this.scratchHandDescription = scratchHandDescription;
    this.scratchRewardGoHome = scratchRewardGoHome;
    this.scratchSubtitleWinReward = scratchSubtitleWinReward;
    this.scratchTitleWinReward = scratchTitleWinReward;
    this.scratchView = scratchView;
    this.scratchWinRewardContainer = scratchWinRewardContainer;
    this.tooltipLoseReward = tooltipLoseReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root cast in bind, which is also stored in the root field.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentScratchRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentScratchRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; a given parent only supplies
    // layout params until the view is added below.
    View root = inflater.inflate(R.layout.fragment_payment_scratch_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached, because the view returned
    // above is never the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentScratchRewardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The seventeen lookups run in this order and stop at the first null. For example, if
      // scratch_view and tooltip_lose_reward are both absent, id stops at scratch_view and only
      // that name appears in the error.
      id = R.id.button_continue_playing;
      PrimaryButton buttonContinuePlaying = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinuePlaying == null) {
        break missingId;
      }

      id = R.id.confetti_scratch;
      LottieAnimationView confettiScratch = ViewBindings.findChildViewById(rootView, id);
      if (confettiScratch == null) {
        break missingId;
      }

      id = R.id.continue_playing_text;
      TextView continuePlayingText = ViewBindings.findChildViewById(rootView, id);
      if (continuePlayingText == null) {
        break missingId;
      }

      id = R.id.hand_container;
      ConstraintLayout handContainer = ViewBindings.findChildViewById(rootView, id);
      if (handContainer == null) {
        break missingId;
      }

      id = R.id.hand_scratch;
      LottieAnimationView handScratch = ViewBindings.findChildViewById(rootView, id);
      if (handScratch == null) {
        break missingId;
      }

      // This shares its id name with the header in the prisma v1 binding, but it is found only
      // within this layout's root.
      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // No lookup here, so id keeps loading_lottie; a root that is not a ConstraintLayout throws
      // ClassCastException at this step, before rootLotties and the later views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rootLotties;
      View rootLotties = ViewBindings.findChildViewById(rootView, id);
      if (rootLotties == null) {
        break missingId;
      }

      id = R.id.scratch_confetti_img;
      ImageView scratchConfettiImg = ViewBindings.findChildViewById(rootView, id);
      if (scratchConfettiImg == null) {
        break missingId;
      }

      id = R.id.scratch_hand_description;
      TextView scratchHandDescription = ViewBindings.findChildViewById(rootView, id);
      if (scratchHandDescription == null) {
        break missingId;
      }

      id = R.id.scratch_reward_go_home;
      TextView scratchRewardGoHome = ViewBindings.findChildViewById(rootView, id);
      if (scratchRewardGoHome == null) {
        break missingId;
      }

      id = R.id.scratch_subtitle_win_reward;
      TextView scratchSubtitleWinReward = ViewBindings.findChildViewById(rootView, id);
      if (scratchSubtitleWinReward == null) {
        break missingId;
      }

      id = R.id.scratch_title_win_reward;
      TextView scratchTitleWinReward = ViewBindings.findChildViewById(rootView, id);
      if (scratchTitleWinReward == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      ScratchCardView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.scratch_win_reward_container;
      ConstraintLayout scratchWinRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (scratchWinRewardContainer == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all seventeen lookups returned
      // views.
      id = R.id.tooltip_lose_reward;
      TooltipLoseReward tooltipLoseReward = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLoseReward == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object as the local root
      // passed next to it.
      return new FragmentPaymentScratchRewardBinding((ConstraintLayout) rootView,
          buttonContinuePlaying, confettiScratch, continuePlayingText, handContainer, handScratch,
          headerView, helpButton, loadingLottie, root, rootLotties, scratchConfettiImg,
          scratchHandDescription, scratchRewardGoHome, scratchSubtitleWinReward,
          scratchTitleWinReward, scratchView, scratchWinRewardContainer, tooltipLoseReward);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that name; bind throws instead of returning a
    // binding with a missing field.
    throw new NullPointerException(StringDecoder.decode("GzA4")
        .concat(missingId));
  }
}
