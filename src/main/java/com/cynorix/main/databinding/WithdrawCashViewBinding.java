/*
 * Binds withdraw_cash_view, a ConstraintLayout root with a nested amount layout and a TextView.
 * bind finds the amount_withdrawCash view and wraps it in a CashoutAmountViewBinding so its inner
 * views are typed, then finds tv_withdrawCash. inflate only creates the tree and calls bind. The
 * first missing id is named in a NullPointerException.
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

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class WithdrawCashViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CashoutAmountViewBinding amountWithdrawCash;

  @NonNull
  public final TextView tvWithdrawCash;

  private WithdrawCashViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CashoutAmountViewBinding amountWithdrawCash, @NonNull TextView tvWithdrawCash) {
    this.rootView = rootView;
    this.amountWithdrawCash = amountWithdrawCash;
    this.tvWithdrawCash = tvWithdrawCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawCashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawCashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that attaching is controlled by the flag; when the flag is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.withdraw_cash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawCashViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.amount_withdrawCash;
      View amountWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (amountWithdrawCash == null) {
        break missingId;
      }
      // The nested binding is built before tv_withdrawCash is checked, so an exception from the
      // nested bind is raised first and the outer lookup never runs.
      CashoutAmountViewBinding binding_amountWithdrawCash = CashoutAmountViewBinding.bind(amountWithdrawCash);

      id = R.id.tv_withdrawCash;
      TextView tvWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCash == null) {
        break missingId;
      }

      return new WithdrawCashViewBinding((ConstraintLayout) rootView, binding_amountWithdrawCash,
          tvWithdrawCash);
    }
    // getResourceName converts the numeric id into a full resource name for the message. For
    // example, it gives the tv_withdrawCash name when the nested layout was found but the label
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtd").concat(missingId));
  }
}
