/*
 * Gives typed access to the views of the scratch_card_view layout: a ConstraintLayout root holding
 * the prize result texts, the prize image, an overview image and a Lottie animation. inflate
 * creates the tree, and bind resolves nine children by id and builds the binding only if all of
 * them are found. Both the win title and the lose wording must exist in the layout, whatever the
 * prize outcome, because every lookup is required. A missing child raises a NullPointerException
 * that carries the resource name of the first id that failed.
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

import app.strings.StringDecoder;

/**
 * Holds final references fixed at bind time. Showing or hiding the win and lose views is left to
 * the code that uses the binding.
 */
public final class ScratchCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView prizeResultAmount;

  @NonNull
  public final ConstraintLayout prizeResultContainerReward;

  @NonNull
  public final ImageView prizeResultImg;

  @NonNull
  public final TextView prizeResultLoseWording;

  @NonNull
  public final TextView prizeResultWinTitle;

  @NonNull
  public final TextView prizeSimbol;

  @NonNull
  public final ConstraintLayout scratchComponentPrizeResultContainer;

  @NonNull
  public final ImageView scratchOverview;

  @NonNull
  public final LottieAnimationView scratchShining;

  private ScratchCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prizeResultAmount,
      @NonNull ConstraintLayout prizeResultContainerReward, @NonNull ImageView prizeResultImg,
      @NonNull TextView prizeResultLoseWording, @NonNull TextView prizeResultWinTitle,
      @NonNull TextView prizeSimbol, @NonNull ConstraintLayout scratchComponentPrizeResultContainer,
      @NonNull ImageView scratchOverview, @NonNull LottieAnimationView scratchShining) {
    this.rootView = rootView;
    this.prizeResultAmount = prizeResultAmount;
    this.prizeResultContainerReward = prizeResultContainerReward;
    this.prizeResultImg = prizeResultImg;
    this.prizeResultLoseWording = prizeResultLoseWording;
    this.prizeResultWinTitle = prizeResultWinTitle;
    this.prizeSimbol = prizeSimbol;
    this.scratchComponentPrizeResultContainer = scratchComponentPrizeResultContainer;
    this.scratchOverview = scratchOverview;
    this.scratchShining = scratchShining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so attaching it elsewhere moves the
    // whole card tree, fields included.
    return rootView;
  }

  @NonNull
  public static ScratchCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false. The
    // caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the card root. The parent only
    // supplies layout params, and attachment happens by hand just below.
    View root = inflater.inflate(R.layout.scratch_card_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id. A break therefore leaves id pointing at the view that
      // was missing, for example prize_result_win_title if the first four were found and that one
      // was not.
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

      id = R.id.prize_result_lose_wording;
      TextView prizeResultLoseWording = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultLoseWording == null) {
        break missingId;
      }

      id = R.id.prize_result_win_title;
      TextView prizeResultWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultWinTitle == null) {
        break missingId;
      }

      id = R.id.prize_simbol;
      TextView prizeSimbol = ViewBindings.findChildViewById(rootView, id);
      if (prizeSimbol == null) {
        break missingId;
      }

      id = R.id.scratch_component_prize_result_container;
      ConstraintLayout scratchComponentPrizeResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (scratchComponentPrizeResultContainer == null) {
        break missingId;
      }

      id = R.id.scratch_overview;
      ImageView scratchOverview = ViewBindings.findChildViewById(rootView, id);
      if (scratchOverview == null) {
        break missingId;
      }

      id = R.id.scratch_shining;
      // findChildViewById returns null for an absent id. The lookup is typed by assignment, so a
      // view with this id but of another class would fail at the implicit cast.
      LottieAnimationView scratchShining = ViewBindings.findChildViewById(rootView, id);
      if (scratchShining == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast to ConstraintLayout,
      // matching the declared field type.
      return new ScratchCardViewBinding((ConstraintLayout) rootView, prizeResultAmount,
          prizeResultContainerReward, prizeResultImg, prizeResultLoseWording, prizeResultWinTitle,
          prizeSimbol, scratchComponentPrizeResultContainer, scratchOverview, scratchShining);
    }
    // Converts the failing int id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix decoded from the literal is concatenated with the resource name and thrown as a
    // NullPointerException.
    throw new NullPointerException(StringDecoder.decode("GzA6").concat(missingId));
  }
}
