/*
 * Holds typed references to the views of the card_details_view layout, so callers reach its text
 * fields, containers, image button and two Lottie animations without repeated lookups. Instances
 * come only from bind, either called directly on an existing view or reached through an inflate
 * overload that first inflates the layout. The private constructor just stores what bind found.
 * bind checks each required child in a fixed order and fails fast with a NullPointerException
 * naming the first missing id, so a returned object has every field set. getRoot hands back the
 * same LinearLayout that was passed to bind.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class CardDetailsViewBinding implements ViewBinding {
  /**
   * The view passed to bind. It is kept private and exposed only through getRoot, and it is the
   * same object as cardDetailsView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableInInstallments;

  @NonNull
  public final TextView availableInOnePayment;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to LinearLayout, so this
   * field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout cardDetailsView;

  @NonNull
  public final ConstraintLayout constraintInstallments;

  @NonNull
  public final ConstraintLayout constraintOnePayment;

  @NonNull
  public final LottieAnimationView firstLoadingLottie;

  @NonNull
  public final ImageButton icShowDetails;

  @NonNull
  public final LinearLayout installmentsAmountContainer;

  @NonNull
  public final TextView installmentsAmountDecimal;

  @NonNull
  public final TextView installmentsAmountInteger;

  @NonNull
  public final LinearLayout onePaymentAmountContainer;

  @NonNull
  public final TextView onePaymentAmountDecimal;

  @NonNull
  public final TextView onePaymentAmountInteger;

  @NonNull
  public final LottieAnimationView secondLoadingLottie;

  @NonNull
  public final TextView tvMoneySymbolInstallments;

  @NonNull
  public final TextView tvMoneySymbolOnePayment;

  private CardDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableInInstallments, @NonNull TextView availableInOnePayment,
      @NonNull LinearLayout cardDetailsView, @NonNull ConstraintLayout constraintInstallments,
      @NonNull ConstraintLayout constraintOnePayment, @NonNull LottieAnimationView firstLoadingLottie,
      @NonNull ImageButton icShowDetails, @NonNull LinearLayout installmentsAmountContainer,
      @NonNull TextView installmentsAmountDecimal, @NonNull TextView installmentsAmountInteger,
      @NonNull LinearLayout onePaymentAmountContainer, @NonNull TextView onePaymentAmountDecimal,
      @NonNull TextView onePaymentAmountInteger, @NonNull LottieAnimationView secondLoadingLottie,
      @NonNull TextView tvMoneySymbolInstallments, @NonNull TextView tvMoneySymbolOnePayment) {
    this.rootView = rootView;
    this.availableInInstallments = availableInInstallments;
    this.availableInOnePayment = availableInOnePayment;
    this.cardDetailsView = cardDetailsView;
    this.constraintInstallments = constraintInstallments;
    this.constraintOnePayment = constraintOnePayment;
    this.firstLoadingLottie = firstLoadingLottie;
    this.icShowDetails = icShowDetails;
    this.installmentsAmountContainer = installmentsAmountContainer;
    this.installmentsAmountDecimal = installmentsAmountDecimal;
    this.installmentsAmountInteger = installmentsAmountInteger;
    this.onePaymentAmountContainer = onePaymentAmountContainer;
    this.onePaymentAmountDecimal = onePaymentAmountDecimal;
    this.onePaymentAmountInteger = onePaymentAmountInteger;
    this.secondLoadingLottie = secondLoadingLottie;
    this.tvMoneySymbolInstallments = tvMoneySymbolInstallments;
    this.tvMoneySymbolOnePayment = tvMoneySymbolOnePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static CardDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater derive layout params from it. attachToRoot is false so
    // inflate returns the inflated root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.card_details_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing-id failure in bind leaves the inflated view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CardDetailsViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. After a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw. Checks run in the order written, so only the first missing view is reported.
    // For example, if both available_in_one_payment and ic_show_details are absent, the message
    // names available_in_one_payment.
    missingId: {
      id = R.id.available_in_installments;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches.
      TextView availableInInstallments = ViewBindings.findChildViewById(rootView, id);
      if (availableInInstallments == null) {
        break missingId;
      }

      id = R.id.available_in_one_payment;
      TextView availableInOnePayment = ViewBindings.findChildViewById(rootView, id);
      if (availableInOnePayment == null) {
        break missingId;
      }

      // The root stands in for cardDetailsView. The cast throws ClassCastException if the view
      // given to bind is not a LinearLayout, and that failure never reaches the missing-id
      // message.
      LinearLayout cardDetailsView = (LinearLayout) rootView;

      id = R.id.constraint_installments;
      ConstraintLayout constraintInstallments = ViewBindings.findChildViewById(rootView, id);
      if (constraintInstallments == null) {
        break missingId;
      }

      id = R.id.constraint_one_payment;
      ConstraintLayout constraintOnePayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintOnePayment == null) {
        break missingId;
      }

      id = R.id.first_loading_lottie;
      LottieAnimationView firstLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadingLottie == null) {
        break missingId;
      }

      id = R.id.ic_show_details;
      ImageButton icShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (icShowDetails == null) {
        break missingId;
      }

      id = R.id.installments_amount_container;
      LinearLayout installmentsAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentsAmountContainer == null) {
        break missingId;
      }

      id = R.id.installments_amount_decimal;
      TextView installmentsAmountDecimal = ViewBindings.findChildViewById(rootView, id);
      if (installmentsAmountDecimal == null) {
        break missingId;
      }

      id = R.id.installments_amount_integer;
      TextView installmentsAmountInteger = ViewBindings.findChildViewById(rootView, id);
      if (installmentsAmountInteger == null) {
        break missingId;
      }

      id = R.id.one_payment_amount_container;
      LinearLayout onePaymentAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (onePaymentAmountContainer == null) {
        break missingId;
      }

      id = R.id.one_payment_amount_decimal;
      TextView onePaymentAmountDecimal = ViewBindings.findChildViewById(rootView, id);
      if (onePaymentAmountDecimal == null) {
        break missingId;
      }

      id = R.id.one_payment_amount_integer;
      TextView onePaymentAmountInteger = ViewBindings.findChildViewById(rootView, id);
      if (onePaymentAmountInteger == null) {
        break missingId;
      }

      id = R.id.second_loading_lottie;
      LottieAnimationView secondLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingLottie == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol_installments;
      TextView tvMoneySymbolInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbolInstallments == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol_one_payment;
      TextView tvMoneySymbolOnePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbolOnePayment == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is passed twice: once as
      // rootView and once as cardDetailsView.
      return new CardDetailsViewBinding((LinearLayout) rootView, availableInInstallments,
          availableInOnePayment, cardDetailsView, constraintInstallments, constraintOnePayment,
          firstLoadingLottie, icShowDetails, installmentsAmountContainer, installmentsAmountDecimal,
          installmentsAmountInteger, onePaymentAmountContainer, onePaymentAmountDecimal,
          onePaymentAmountInteger, secondLoadingLottie, tvMoneySymbolInstallments,
          tvMoneySymbolOnePayment);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text StringDecoder returns for its fixed key, followed by that resource
    // name. The failure surfaces as NullPointerException, in line with the @NonNull contract of
    // the fields.
    throw new NullPointerException(StringDecoder.decode("GzAa").concat(missingId));
  }
}
