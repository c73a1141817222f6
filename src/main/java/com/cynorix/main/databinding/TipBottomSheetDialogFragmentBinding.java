/*
 * Binds the tip_bottom_sheet_dialog_fragment layout: a ConstraintLayout root with cancel and leave
 * buttons, a notch view, a Lottie animation and title and message texts. inflate creates the tree,
 * and bind looks up six children by id but takes tipContainer from the root itself. The binding is
 * built only when every lookup succeeds. Otherwise bind throws a NullPointerException with the
 * resource name of the first id not found.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.PrimaryButton;

import app.strings.StringDecoder;

public final class TipBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancelTip;

  @NonNull
  public final PrimaryButton btLeaveTip;

  /**
   * Typed as a plain View, so the layout may use any view class for the notch without breaking the
   * lookup.
   */
  @NonNull
  public final View notch;

  /**
   * Holds the same object as rootView, so changes made through tipContainer also affect getRoot().
   */
  @NonNull
  public final ConstraintLayout tipContainer;

  @NonNull
  public final LottieAnimationView tipLottie;

  @NonNull
  public final TextView tvTipMessage;

  @NonNull
  public final TextView tvTipTitle;

  private TipBottomSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancelTip, @NonNull PrimaryButton btLeaveTip, @NonNull View notch,
      @NonNull ConstraintLayout tipContainer, @NonNull LottieAnimationView tipLottie,
      @NonNull TextView tvTipMessage, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.btCancelTip = btCancelTip;
    this.btLeaveTip = btLeaveTip;
    this.notch = notch;
    this.tipContainer = tipContainer;
    this.tipLottie = tipLottie;
    this.tvTipMessage = tvTipMessage;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, the same reference stored in tipContainer.
    return rootView;
  }

  @NonNull
  public static TipBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The root gets container layout params only when the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Using true would return
    // parent and break the lookups in bind.
    View root = inflater.inflate(R.layout.tip_bottom_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports the first missing view in the
      // order cancel, leave, notch, lottie, message, title.
      id = R.id.bt_cancel_tip;
      TextView btCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (btCancelTip == null) {
        break missingId;
      }

      id = R.id.bt_leave_tip;
      PrimaryButton btLeaveTip = ViewBindings.findChildViewById(rootView, id);
      if (btLeaveTip == null) {
        break missingId;
      }

      id = R.id.notch;
      View notch = ViewBindings.findChildViewById(rootView, id);
      if (notch == null) {
        break missingId;
      }

      // The root view itself is the tip container.
      ConstraintLayout tipContainer = (ConstraintLayout) rootView;

      // The id last set before this was notch, and tipContainer set none. Each later lookup sets
      // its own id, so a failure is still reported under the correct name.
      id = R.id.tip_lottie;
      LottieAnimationView tipLottie = ViewBindings.findChildViewById(rootView, id);
      if (tipLottie == null) {
        break missingId;
      }

      id = R.id.tv_tip_message;
      TextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMessage == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // rootView is cast again here and passed for both rootView and tipContainer, so the two
      // fields hold the same object.
      return new TipBottomSheetDialogFragmentBinding((ConstraintLayout) rootView, btCancelTip,
          btLeaveTip, notch, tipContainer, tipLottie, tvTipMessage, tvTipTitle);
    }
    // Looks up the readable resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix and that name form the message of the thrown NullPointerException, which
    // is not caught here.
    throw new NullPointerException(StringDecoder.decode("GzAtR").concat(missingId));
  }
}
