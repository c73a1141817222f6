/*
 * Binds the buy_amount_view layout, which contains an included cashout-amount section, a divider
 * and a TextView under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind. bind looks up the include by id and wraps it in a CashoutAmountViewBinding, then finds the
 * remaining two views. The first missing id ends bind with a NullPointerException naming that
 * resource.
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

@SuppressWarnings("unused")
public final class BuyAmountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the view with id amount_buyAmount, not a view itself. Its fields give
   * access to the included children.
   */
  @NonNull
  public final CashoutAmountViewBinding amountBuyAmount;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvBuyAmount;

  private BuyAmountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CashoutAmountViewBinding amountBuyAmount, @NonNull View topDivider,
      @NonNull TextView tvBuyAmount) {
    this.rootView = rootView;
    this.amountBuyAmount = amountBuyAmount;
    this.topDivider = topDivider;
    this.tvBuyAmount = tvBuyAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only determines the root's layout params here. The root is attached to it only
    // through the addView call below, when attachToParent is true.
    View root = inflater.inflate(R.layout.buy_amount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyAmountViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.amount_buyAmount;
      // Found as a plain View first, so an absent include is reported by id before
      // CashoutAmountViewBinding.bind is ever called.
      View amountBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (amountBuyAmount == null) {
        break missingId;
      }
      // Binding the included children is left to CashoutAmountViewBinding.bind, with the found
      // view as its root. Because this runs before top_divider is checked, it executes even when a
      // later lookup fails.
      CashoutAmountViewBinding binddamountBuyAmount = CashoutAmountViewBinding.bind(amountBuyAmount);

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_buyAmount;
      TextView tvBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmount == null) {
        break missingId;
      }

      // Runs only when every lookup succeeds. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new BuyAmountViewBinding((ConstraintLayout) rootView, binddamountBuyAmount,
          topDivider, tvBuyAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtt").concat(missingId));
  }
}
