/*
 * Gives typed access to the views of the scratch_and_win_buttom_sheet_status_reward layout: a
 * share icon button, two primary buttons, a text-style home button, an amount tag, and the title,
 * message and image views. It can be inflated on its own, and
 * ScratchAndWinSheetDialogFragmentBinding.bind also calls this bind on the root of its included
 * reward sheet. bind checks all ten ids in a fixed order and builds the instance only if every one
 * is found. The first missing id throws NullPointerException naming it, and in the nested case
 * that exception leaves the outer bind too.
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
import com.cynorix.main.presentation.components.button.IconButtonView;
import com.cynorix.main.presentation.components.button.PrimaryButton;

import app.strings.StringDecoder;

/**
 * Fields are public final and non-null; the private constructor means instances come only from
 * bind.
 */
public final class ScratchAndWinButtomSheetStatusRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButtonView buttonSharedResult;

  @NonNull
  public final PrimaryButton primaryButtonContinuePlaying;

  /**
   * Typed as PrimaryButton, while secondaryButtonGoHome below is a plain TextView, so the two
   * go-home controls need different handling.
   */
  @NonNull
  public final PrimaryButton primaryButtonGoHome;

  /**
   * Container and text for the amount tag are separate fields, so both can be changed
   * independently.
   */
  @NonNull
  public final ConstraintLayout rewardSheetAmountTagContainer;

  @NonNull
  public final TextView rewardSheetAmountTagText;

  @NonNull
  public final ConstraintLayout rewardSheetContainerText;

  @NonNull
  public final ImageView rewardSheetImg;

  @NonNull
  public final TextView rewardSheetTextMessage;

  @NonNull
  public final TextView rewardSheetTextTitle;

  @NonNull
  public final TextView secondaryButtonGoHome;

  private ScratchAndWinButtomSheetStatusRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButtonView buttonSharedResult,
      @NonNull PrimaryButton primaryButtonContinuePlaying,
      @NonNull PrimaryButton primaryButtonGoHome,
      @NonNull ConstraintLayout rewardSheetAmountTagContainer,
      @NonNull TextView rewardSheetAmountTagText,
      @NonNull ConstraintLayout rewardSheetContainerText, @NonNull ImageView rewardSheetImg,
      @NonNull TextView rewardSheetTextMessage, @NonNull TextView rewardSheetTextTitle,
      @NonNull TextView secondaryButtonGoHome) {
    this.rootView = rootView;
    this.buttonSharedResult = buttonSharedResult;
    this.primaryButtonContinuePlaying = primaryButtonContinuePlaying;
    this.primaryButtonGoHome = primaryButtonGoHome;
    this.rewardSheetAmountTagContainer = rewardSheetAmountTagContainer;
    this.rewardSheetAmountTagText = rewardSheetAmountTagText;
    this.rewardSheetContainerText = rewardSheetContainerText;
    this.rewardSheetImg = rewardSheetImg;
    this.rewardSheetTextMessage = rewardSheetTextMessage;
    this.rewardSheetTextTitle = rewardSheetTextTitle;
    this.secondaryButtonGoHome = secondaryButtonGoHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchAndWinButtomSheetStatusRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchAndWinButtomSheetStatusRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches the view itself; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.scratch_and_win_buttom_sheet_status_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchAndWinButtomSheetStatusRewardBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // Lookups run top to bottom, so with two ids absent only the earlier is reported; for example,
    // missing reward_sheet_img and reward_sheet_text_title gives an error naming reward_sheet_img.
    missingId: {
      id = R.id.button_shared_result;
      IconButtonView buttonSharedResult = ViewBindings.findChildViewById(rootView, id);
      if (buttonSharedResult == null) {
        break missingId;
      }

      // Each lookup below runs only if every earlier one succeeded, because any failure breaks
      // straight out of the block.
      id = R.id.primary_button_continue_playing;
      PrimaryButton primaryButtonContinuePlaying = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonContinuePlaying == null) {
        break missingId;
      }

      id = R.id.primary_button_go_home;
      PrimaryButton primaryButtonGoHome = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonGoHome == null) {
        break missingId;
      }

      id = R.id.reward_sheet_amount_tag_container;
      ConstraintLayout rewardSheetAmountTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetAmountTagContainer == null) {
        break missingId;
      }

      id = R.id.reward_sheet_amount_tag_text;
      TextView rewardSheetAmountTagText = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetAmountTagText == null) {
        break missingId;
      }

      id = R.id.reward_sheet_container_text;
      ConstraintLayout rewardSheetContainerText = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetContainerText == null) {
        break missingId;
      }

      id = R.id.reward_sheet_img;
      ImageView rewardSheetImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetImg == null) {
        break missingId;
      }

      id = R.id.reward_sheet_text_message;
      TextView rewardSheetTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetTextMessage == null) {
        break missingId;
      }

      id = R.id.reward_sheet_text_title;
      TextView rewardSheetTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetTextTitle == null) {
        break missingId;
      }

      id = R.id.secondary_button_go_home;
      TextView secondaryButtonGoHome = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonGoHome == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ScratchAndWinButtomSheetStatusRewardBinding((ConstraintLayout) rootView,
          buttonSharedResult, primaryButtonContinuePlaying, primaryButtonGoHome,
          rewardSheetAmountTagContainer, rewardSheetAmountTagText, rewardSheetContainerText,
          rewardSheetImg, rewardSheetTextMessage, rewardSheetTextTitle, secondaryButtonGoHome);
    }
    // id still holds the id whose lookup failed, so this name identifies exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("GzAc").concat(missingId));
  }
}
