/*
 * Binds one loan card: a background image, a bank logo, a product name, two
 * RewardOnPaymentMethodView widgets, and two included sub-layouts wrapped in their own binding
 * classes. bind looks up each id under the root in a fixed order, stops at the first absent one
 * and reports its resource name. Otherwise it hands the views and nested bindings to the private
 * constructor. Both inflate overloads lead to bind.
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
import com.cynorix.main.presentation.components.RewardOnPaymentMethodView;

import app.strings.StringDecoder;

public final class LoanCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivBankLogo;

  /**
   * Nested binding built from the view found under the loanAvailable id, not the raw view.
   */
  @NonNull
  public final ViewLoanAvailableBinding loanAvailable;

  @NonNull
  public final RewardOnPaymentMethodView maxInstallmentAvailable;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RewardOnPaymentMethodView rewardOnPaymentMethod;

  /**
   * Nested binding for the included layout with id tag_no_available_payment_method.
   */
  @NonNull
  public final ViewTagNoAvailableOnPaymentMethodBinding tagNoAvailablePaymentMethod;

  private LoanCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView ivBankLogo, @NonNull ViewLoanAvailableBinding loanAvailable,
      @NonNull RewardOnPaymentMethodView maxInstallmentAvailable,
      @NonNull TextView productName, @NonNull RewardOnPaymentMethodView rewardOnPaymentMethod,
      @NonNull ViewTagNoAvailableOnPaymentMethodBinding tagNoAvailablePaymentMethod) {
    this.rootView = rootView;
    this.background = background;
    this.ivBankLogo = ivBankLogo;
    this.loanAvailable = loanAvailable;
    this.maxInstallmentAvailable = maxInstallmentAvailable;
    this.productName = productName;
    this.rewardOnPaymentMethod = rewardOnPaymentMethod;
    this.tagNoAvailablePaymentMethod = tagNoAvailablePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the card's root as the return value; a supplied parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.loan_card_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanCardItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.loanAvailable;
      View loanAvailable = ViewBindings.findChildViewById(rootView, id);
      if (loanAvailable == null) {
        break missingId;
      }
      // Built right after the null check and before later lookups, so it exists even if a later id
      // is missing.
      ViewLoanAvailableBinding binding_loanAvailable = ViewLoanAvailableBinding.bind(loanAvailable);

      id = R.id.maxInstallmentAvailable;
      // Looked up with the custom widget type directly; the same class is used again for
      // rewardOnPaymentMethod.
      RewardOnPaymentMethodView maxInstallmentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (maxInstallmentAvailable == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rewardOnPaymentMethod;
      RewardOnPaymentMethodView rewardOnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rewardOnPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tag_no_available_payment_method;
      View tagNoAvailablePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tagNoAvailablePaymentMethod == null) {
        break missingId;
      }
      ViewTagNoAvailableOnPaymentMethodBinding binding_tagNoAvailablePaymentMethod = ViewTagNoAvailableOnPaymentMethodBinding.bind(tagNoAvailablePaymentMethod);

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the two nested
      // bindings take the place of their raw included views.
      return new LoanCardItemBinding((ConstraintLayout) rootView, background, ivBankLogo,
          binding_loanAvailable, maxInstallmentAvailable, productName, rewardOnPaymentMethod,
          binding_tagNoAvailablePaymentMethod);
    }
    // id holds the first failed lookup, for example com.cynorix.main:id/productName if that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAl").concat(missingId));
  }
}
