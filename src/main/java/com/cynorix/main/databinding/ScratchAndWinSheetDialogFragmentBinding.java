/*
 * Gives typed access to the layout of the scratch-and-win sheet dialog. That layout holds three
 * included sheets: play, status reward and warning close. inflate builds the tree and calls bind,
 * which finds each include root in turn and immediately builds that sheet's own binding from it.
 * So a failure can come either from a missing include here or from a missing view inside an
 * include, reported by that include's bind. Each failure surfaces as a NullPointerException naming
 * the resource that was not found.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

/**
 * Holds only nested bindings, so callers reach a sheet's views through the matching field.
 */
public final class ScratchAndWinSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScratchButtomSheetPlayBinding scratchButtomSheetPlay;

  @NonNull
  public final ScratchAndWinButtomSheetStatusRewardBinding scratchButtomSheetStatusReward;

  @NonNull
  public final ScratchAndWinButtomSheetWarningCloseBinding scratchButtomSheetWarningClose;

  private ScratchAndWinSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScratchButtomSheetPlayBinding scratchButtomSheetPlay,
      @NonNull ScratchAndWinButtomSheetStatusRewardBinding scratchButtomSheetStatusReward,
      @NonNull ScratchAndWinButtomSheetWarningCloseBinding scratchButtomSheetWarningClose) {
    this.rootView = rootView;
    this.scratchButtomSheetPlay = scratchButtomSheetPlay;
    this.scratchButtomSheetStatusReward = scratchButtomSheetStatusReward;
    this.scratchButtomSheetWarningClose = scratchButtomSheetWarningClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchAndWinSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchAndWinSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; with attachToParent true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.scratch_and_win_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchAndWinSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    missingId: {
      id = R.id.scratch_buttom_sheet_play;
      View scratchButtomSheetPlay = ViewBindings.findChildViewById(rootView, id);
      if (scratchButtomSheetPlay == null) {
        break missingId;
      }
      // Bound right after the lookup; an exception from this nested bind stops the method before
      // the later sheets are looked up.
      ScratchButtomSheetPlayBinding binding_scratchButtomSheetPlay = ScratchButtomSheetPlayBinding.bind(scratchButtomSheetPlay);

      id = R.id.scratch_buttom_sheet_status_reward;
      View scratchButtomSheetStatusReward = ViewBindings.findChildViewById(rootView, id);
      if (scratchButtomSheetStatusReward == null) {
        break missingId;
      }
      // Runs ScratchAndWinButtomSheetStatusRewardBinding.bind, which throws for any of its ten
      // views missing, so a complete status sheet is required here.
      ScratchAndWinButtomSheetStatusRewardBinding binding_scratchButtomSheetStatusReward = ScratchAndWinButtomSheetStatusRewardBinding.bind(scratchButtomSheetStatusReward);

      id = R.id.scratch_buttom_sheet_warning_close;
      View scratchButtomSheetWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (scratchButtomSheetWarningClose == null) {
        break missingId;
      }
      // Likewise requires all six warning sheet views before this binding can be built.
      ScratchAndWinButtomSheetWarningCloseBinding binding_scratchButtomSheetWarningClose = ScratchAndWinButtomSheetWarningCloseBinding.bind(scratchButtomSheetWarningClose);

      // Reached only when all three include roots and their nested bindings were built.
      return new ScratchAndWinSheetDialogFragmentBinding((ConstraintLayout) rootView,
          binding_scratchButtomSheetPlay, binding_scratchButtomSheetStatusReward,
          binding_scratchButtomSheetWarningClose);
    }
    // Names only an include root missing from this layout; views missing inside an include are
    // reported by that include's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtY").concat(missingId));
  }
}
