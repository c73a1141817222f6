/*
 * Gives typed access to the views of the credit_card_item_view layout, including two nested
 * layouts wrapped in their own binding objects, CardDetailsViewBinding and
 * ViewTagNoAvailableOnPaymentMethodBinding. Callers obtain it through an inflate overload or bind.
 * bind looks up each child by id in a fixed order and binds each nested layout as soon as its root
 * view is found. It throws a NullPointerException naming the first missing id. The finished object
 * stores its root ConstraintLayout both privately and as relativeLayoutBackgroundCard.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.RewardOnPaymentMethodView;

import app.strings.StringDecoder;

public final class CreditCardItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * A nested binding rather than a view. Reach the included layout's children through it, and its
   * root through cardDetails.getRoot().
   */
  @NonNull
  public final CardDetailsViewBinding cardDetails;

  @NonNull
  public final ImageView iconFavourite;

  @NonNull
  public final ConstraintLayout iconFavouriteContainer;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivIssuerBackground;

  @NonNull
  public final ImageView ivIssuerLogo;

  @NonNull
  public final LinearLayout llCardNumber;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final RewardOnPaymentMethodView maxInstallmentAvailable;

  /**
   * Not found by id: bind assigns the root ConstraintLayout itself, so this field equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout relativeLayoutBackgroundCard;

  @NonNull
  public final RewardOnPaymentMethodView rewardOnPaymentMethod;

  /**
   * Nested binding for the included tag layout. Its view is found by id and then bound by that
   * class's own bind.
   */
  @NonNull
  public final ViewTagNoAvailableOnPaymentMethodBinding tagNoAvailablePaymentMethod;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvLastDigits;

  private CreditCardItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull CardDetailsViewBinding cardDetails,
      @NonNull ImageView iconFavourite, @NonNull ConstraintLayout iconFavouriteContainer,
      @NonNull ImageView ivBankLogo, @NonNull ImageView ivIssuerBackground,
      @NonNull ImageView ivIssuerLogo, @NonNull LinearLayout llCardNumber,
      @NonNull LottieAnimationView loadingLottie,
      @NonNull RewardOnPaymentMethodView maxInstallmentAvailable,
      @NonNull ConstraintLayout relativeLayoutBackgroundCard,
      @NonNull RewardOnPaymentMethodView rewardOnPaymentMethod,
      @NonNull ViewTagNoAvailableOnPaymentMethodBinding tagNoAvailablePaymentMethod,
      @NonNull TextView tvCardType, @NonNull TextView tvExpiry, @NonNull TextView tvLastDigits) {
    this.rootView = rootView;
    this.background = background;
    this.cardDetails = cardDetails;
    this.iconFavourite = iconFavourite;
    this.iconFavouriteContainer = iconFavouriteContainer;
    this.ivBankLogo = ivBankLogo;
    this.ivIssuerBackground = ivIssuerBackground;
    this.ivIssuerLogo = ivIssuerLogo;
    this.llCardNumber = llCardNumber;
    this.loadingLottie = loadingLottie;
    this.maxInstallmentAvailable = maxInstallmentAvailable;
    this.relativeLayoutBackgroundCard = relativeLayoutBackgroundCard;
    this.rewardOnPaymentMethod = rewardOnPaymentMethod;
    this.tagNoAvailablePaymentMethod = tagNoAvailablePaymentMethod;
    this.tvCardType = tvCardType;
    this.tvExpiry = tvExpiry;
    this.tvLastDigits = tvLastDigits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot false makes inflate return the
    // card's own root for bind.
    View root = inflater.inflate(R.layout.credit_card_item_view, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below, with id left on the view that
    // was missing.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_details;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }
      // The nested layout is bound right away. A child missing inside card_details therefore
      // throws from CardDetailsViewBinding.bind with that class's message, before any of the later
      // outer lookups run. That bind also requires this view to be a LinearLayout.
      CardDetailsViewBinding binding_cardDetails = CardDetailsViewBinding.bind(cardDetails);

      id = R.id.icon_favourite;
      ImageView iconFavourite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavourite == null) {
        break missingId;
      }

      id = R.id.icon_favourite_container;
      ConstraintLayout iconFavouriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconFavouriteContainer == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_issuer_background;
      ImageView ivIssuerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuerBackground == null) {
        break missingId;
      }

      id = R.id.iv_issuer_logo;
      ImageView ivIssuerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuerLogo == null) {
        break missingId;
      }

      id = R.id.ll_card_number;
      LinearLayout llCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.maxInstallmentAvailable;
      // maxInstallmentAvailable and rewardOnPaymentMethod share the RewardOnPaymentMethodView type
      // and are told apart only by id.
      RewardOnPaymentMethodView maxInstallmentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (maxInstallmentAvailable == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-id error.
      ConstraintLayout relativeLayoutBackgroundCard = (ConstraintLayout) rootView;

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
      // As with card_details, a failure inside the tag layout throws from that binding's own bind
      // before tv_card_type and the later ids are checked.
      ViewTagNoAvailableOnPaymentMethodBinding binding_tagNoAvailablePaymentMethod = ViewTagNoAvailableOnPaymentMethodBinding.bind(tagNoAvailablePaymentMethod);

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_last_digits;
      TextView tvLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDigits == null) {
        break missingId;
      }

      // Passes the nested binding objects, not their root views. It also passes the root twice:
      // once as rootView and once as relativeLayoutBackgroundCard.
      return new CreditCardItemViewBinding((ConstraintLayout) rootView, background,
          binding_cardDetails, iconFavourite, iconFavouriteContainer, ivBankLogo,
          ivIssuerBackground, ivIssuerLogo, llCardNumber, loadingLottie, maxInstallmentAvailable,
          relativeLayoutBackgroundCard, rewardOnPaymentMethod, binding_tagNoAvailablePaymentMethod,
          tvCardType, tvExpiry, tvLastDigits);
    }
    // Example: with tv_expiry absent but everything before it present, id holds R.id.tv_expiry and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAg").concat(missingId));
  }
}
