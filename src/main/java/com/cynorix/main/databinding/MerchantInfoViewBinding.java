/*
 * Gives typed, non-null access to the views of the merchant_info_view layout, so callers never
 * look views up by id themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required id in a fixed order and turns the four include roots (buy
 * amount, total amount, withdraw cash, alert) into their own binding objects as it goes. It then
 * stores everything in a new instance through the private constructor. The first id it cannot find
 * stops the whole bind with a NullPointerException naming that resource, so no partly filled
 * binding is ever returned.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set exactly once there.
 */
public final class MerchantInfoViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to ConstraintLayout, so a layout whose
   * root is another view type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTotalAmount;

  @NonNull
  public final LinearLayout financingInfoContainer;

  /**
   * Holds the nested binding built from the include_buyAmount root rather than the raw View; the
   * three other include fields below are built the same way.
   */
  @NonNull
  public final BuyAmountViewBinding includeBuyAmount;

  @NonNull
  public final AmountIncludeViewBinding includeTotalAmount;

  @NonNull
  public final WithdrawCashViewBinding includeWithdrawCash;

  @NonNull
  public final TextView installments;

  @NonNull
  public final LayoutModoAlertBinding layoutModoAlert;

  @NonNull
  public final TextView textViewTeaTna;

  @NonNull
  public final TextView textviewCftea;

  @NonNull
  public final TextView tvTotalAmountLabel;

  private MerchantInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTotalAmount, @NonNull LinearLayout financingInfoContainer,
      @NonNull BuyAmountViewBinding includeBuyAmount,
      @NonNull AmountIncludeViewBinding includeTotalAmount,
      @NonNull WithdrawCashViewBinding includeWithdrawCash, @NonNull TextView installments,
      @NonNull LayoutModoAlertBinding layoutModoAlert, @NonNull TextView textViewTeaTna,
      @NonNull TextView textviewCftea, @NonNull TextView tvTotalAmountLabel) {
    this.rootView = rootView;
    this.dividerTotalAmount = dividerTotalAmount;
    this.financingInfoContainer = financingInfoContainer;
    this.includeBuyAmount = includeBuyAmount;
    this.includeTotalAmount = includeTotalAmount;
    this.includeWithdrawCash = includeWithdrawCash;
    this.installments = installments;
    this.layoutModoAlert = layoutModoAlert;
    this.textViewTeaTna = textViewTeaTna;
    this.textviewCftea = textviewCftea;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can still use parent for the
    // root's layout params while adding happens below only on request; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.merchant_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind looks every view up again, so a layout that lost a required id fails at inflate time,
    // not at first use of a field.
    return bind(root);
  }

  @NonNull
  public static MerchantInfoViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // Ids are checked in declaration order and only the first absent one is reported; for example,
    // with divider_totalAmount present and financing_info_container absent, id holds
    // R.id.financing_info_container when the break fires.
    missingId: {
      id = R.id.divider_totalAmount;
      View dividerTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerTotalAmount == null) {
        break missingId;
      }

      id = R.id.financing_info_container;
      LinearLayout financingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (financingInfoContainer == null) {
        break missingId;
      }

      id = R.id.include_buyAmount;
      View includeBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (includeBuyAmount == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, so a view missing inside the included
      // layout throws from BuyAmountViewBinding.bind before any later id in this method is
      // checked.
      BuyAmountViewBinding binding_includeBuyAmount = BuyAmountViewBinding.bind(includeBuyAmount);

      id = R.id.include_totalAmount;
      View includeTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (includeTotalAmount == null) {
        break missingId;
      }
      AmountIncludeViewBinding binding_includeTotalAmount = AmountIncludeViewBinding.bind(includeTotalAmount);

      id = R.id.include_withdrawCash;
      View includeWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (includeWithdrawCash == null) {
        break missingId;
      }
      WithdrawCashViewBinding binding_includeWithdrawCash = WithdrawCashViewBinding.bind(includeWithdrawCash);

      id = R.id.installments;
      TextView installments = ViewBindings.findChildViewById(rootView, id);
      if (installments == null) {
        break missingId;
      }

      id = R.id.layout_modo_alert;
      View layoutModoAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutModoAlert == null) {
        break missingId;
      }
      LayoutModoAlertBinding binding_layoutModoAlert = LayoutModoAlertBinding.bind(layoutModoAlert);

      id = R.id.textView_tea_tna;
      TextView textViewTeaTna = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeaTna == null) {
        break missingId;
      }

      id = R.id.textview_cftea;
      TextView textviewCftea = ViewBindings.findChildViewById(rootView, id);
      if (textviewCftea == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountLabel;
      TextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new MerchantInfoViewBinding((ConstraintLayout) rootView, dividerTotalAmount,
          financingInfoContainer, binding_includeBuyAmount, binding_includeTotalAmount,
          binding_includeWithdrawCash, installments, binding_layoutModoAlert, textViewTeaTna,
          textviewCftea, tvTotalAmountLabel);
    }
    // id still holds the value assigned just before the failed lookup, so this yields that
    // resource's full name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("GzAV").concat(missingId));
  }
}
