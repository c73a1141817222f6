/*
 * Binds the loan bottom sheet: a next button, a bank logo, a notch view, text views for product,
 * rates, installments, debit date and totals, two plain views, and two included sub-layouts. bind
 * resolves each view by id under the root in a fixed order and stops at the first missing one. The
 * two included layouts are wrapped in their own binding classes, so callers reach their children
 * through paymentMethodView and viewTyc rather than through raw views. Both inflate overloads end
 * in bind, and the private constructor receives only views that passed the null checks.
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
import com.cynorix.main.presentation.components.button.PrimaryButton;

import app.strings.StringDecoder;

public final class LoanBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btNext;

  @NonNull
  public final ImageView imageviewBank;

  /**
   * Typed only as View, so callers get no widget-specific methods; the same holds for
   * viewCreditBank and viewHorizontalLine.
   */
  @NonNull
  public final View notch;

  /**
   * A nested binding for an included layout, not a view; its root is the view found under
   * payment_method_view.
   */
  @NonNull
  public final ViewPaymentMethodInfoBinding paymentMethodView;

  @NonNull
  public final TextView textviewBankProduct;

  @NonNull
  public final TextView textviewCftea;

  @NonNull
  public final TextView textviewCheckout;

  @NonNull
  public final TextView textviewDebitDate;

  @NonNull
  public final TextView textviewInInstallments;

  @NonNull
  public final TextView textviewInstallmentsValue;

  @NonNull
  public final TextView textviewInterestedRates;

  @NonNull
  public final TextView textviewTotalAmountLabel;

  @NonNull
  public final TextView textviewTotalAmountValue;

  @NonNull
  public final View viewCreditBank;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Nested binding for the view found under view_tyc, built by LayoutBnplTycBinding.bind.
   */
  @NonNull
  public final LayoutBnplTycBinding viewTyc;

  /**
   * Private; bind is the only caller, and every argument has either been checked non-null or been
   * produced by a nested bind.
   */
  private LoanBottomSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btNext, @NonNull ImageView imageviewBank, @NonNull View notch,
      @NonNull ViewPaymentMethodInfoBinding paymentMethodView,
      @NonNull TextView textviewBankProduct, @NonNull TextView textviewCftea,
      @NonNull TextView textviewCheckout, @NonNull TextView textviewDebitDate,
      @NonNull TextView textviewInInstallments, @NonNull TextView textviewInstallmentsValue,
      @NonNull TextView textviewInterestedRates, @NonNull TextView textviewTotalAmountLabel,
      @NonNull TextView textviewTotalAmountValue, @NonNull View viewCreditBank,
      @NonNull View viewHorizontalLine, @NonNull LayoutBnplTycBinding viewTyc) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.imageviewBank = imageviewBank;
    this.notch = notch;
    this.paymentMethodView = paymentMethodView;
    this.textviewBankProduct = textviewBankProduct;
    this.textviewCftea = textviewCftea;
    this.textviewCheckout = textviewCheckout;
    this.textviewDebitDate = textviewDebitDate;
    this.textviewInInstallments = textviewInInstallments;
    this.textviewInstallmentsValue = textviewInstallmentsValue;
    this.textviewInterestedRates = textviewInterestedRates;
    this.textviewTotalAmountLabel = textviewTotalAmountLabel;
    this.textviewTotalAmountValue = textviewTotalAmountValue;
    this.viewCreditBank = viewCreditBank;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewTyc = viewTyc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params are applied to the sheet's
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the sheet's root instead of the parent; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.loan_bottom_sheet_dialog_fragment, parent, false);
    // parent must be non-null when attachToParent is true, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Views are checked in the order listed here; with bt_next and notch both absent, only
      // bt_next is reported.
      id = R.id.bt_next;
      PrimaryButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.imageview_bank;
      ImageView imageviewBank = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBank == null) {
        break missingId;
      }

      id = R.id.notch;
      View notch = ViewBindings.findChildViewById(rootView, id);
      if (notch == null) {
        break missingId;
      }

      id = R.id.payment_method_view;
      // Looked up as a plain View because this id marks the root of an included layout; the typed
      // binding is derived from it just below.
      View paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is created even if a later id
      // turns out to be missing and the method throws.
      ViewPaymentMethodInfoBinding binding_paymentMethodView = ViewPaymentMethodInfoBinding.bind(paymentMethodView);

      id = R.id.textview_bank_product;
      TextView textviewBankProduct = ViewBindings.findChildViewById(rootView, id);
      if (textviewBankProduct == null) {
        break missingId;
      }

      id = R.id.textview_cftea;
      TextView textviewCftea = ViewBindings.findChildViewById(rootView, id);
      if (textviewCftea == null) {
        break missingId;
      }

      id = R.id.textview_checkout;
      TextView textviewCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textviewCheckout == null) {
        break missingId;
      }

      id = R.id.textview_debit_date;
      TextView textviewDebitDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDebitDate == null) {
        break missingId;
      }

      id = R.id.textview_in_installments;
      TextView textviewInInstallments = ViewBindings.findChildViewById(rootView, id);
      if (textviewInInstallments == null) {
        break missingId;
      }

      id = R.id.textview_installments_value;
      TextView textviewInstallmentsValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewInstallmentsValue == null) {
        break missingId;
      }

      id = R.id.textview_interested_rates;
      TextView textviewInterestedRates = ViewBindings.findChildViewById(rootView, id);
      if (textviewInterestedRates == null) {
        break missingId;
      }

      id = R.id.textview_total_amount_label;
      TextView textviewTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.textview_total_amount_value;
      TextView textviewTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.view_credit_bank;
      View viewCreditBank = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditBank == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_tyc;
      // Same pattern as payment_method_view: the null check guards the included root before
      // LayoutBnplTycBinding.bind is called on it.
      View viewTyc = ViewBindings.findChildViewById(rootView, id);
      if (viewTyc == null) {
        break missingId;
      }
      LayoutBnplTycBinding binding_viewTyc = LayoutBnplTycBinding.bind(viewTyc);

      // The cast requires a ConstraintLayout root; otherwise a ClassCastException is thrown here
      // after every lookup succeeded. The nested bindings, not the raw included views, are passed
      // to the constructor.
      return new LoanBottomSheetDialogFragmentBinding((ConstraintLayout) rootView, btNext,
          imageviewBank, notch, binding_paymentMethodView, textviewBankProduct, textviewCftea,
          textviewCheckout, textviewDebitDate, textviewInInstallments, textviewInstallmentsValue,
          textviewInterestedRates, textviewTotalAmountLabel, textviewTotalAmountValue,
          viewCreditBank, viewHorizontalLine, binding_viewTyc);
    }
    // Reached only through break; for a missing view_tyc the name is com.cynorix.main:id/view_tyc,
    // appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtf").concat(missingId));
  }
}
