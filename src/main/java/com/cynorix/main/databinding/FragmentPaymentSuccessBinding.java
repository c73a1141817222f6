/*
 * Builds a typed holder for the views of the payment success layout. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each required child by id
 * and passes them all to the private constructor. The resulting object keeps one final reference
 * per child plus the root, so callers reach views through fields instead of repeated id lookups.
 * Binding either returns a complete instance or throws before any instance exists. The included
 * payment method section is wrapped in its own binding rather than kept as a raw view.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.BannerView;
import com.cynorix.main.presentation.components.MerchantInfoView;
import com.cynorix.main.presentation.components.RewardSuccessView;
import com.cynorix.main.presentation.components.button.IconButtonView;
import com.cynorix.main.presentation.components.tooltip.TooltipBannerTrigger;
import com.cynorix.main.presentation.components.tooltip.TooltipCashout;
import com.cynorix.main.presentation.components.tooltip.TooltipLoyalty;
import com.cynorix.main.presentation.components.tooltip.TooltipScratchAndWin;

import app.strings.StringDecoder;

/**
 * The constructor is private, so instances come only from bind; every field is assigned once there
 * and never changes.
 */
public final class FragmentPaymentSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and handed out through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerLoyalty;

  @NonNull
  public final ConstraintLayout bannersContainer;

  @NonNull
  public final ComposeView composeTooltip;

  @NonNull
  public final IconButtonView ctaIconButtonView;

  @NonNull
  public final LottieAnimationView diamonds;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout llShareButtons;

  @NonNull
  public final LottieAnimationView lottieConfetti;

  @NonNull
  public final MerchantInfoView merchantInfo;

  @NonNull
  public final ConstraintLayout paymentContainer;

  /**
   * Holds a nested binding for the payment method section, not the section's raw view; bind builds
   * it from the child with the paymentMethodInfo id.
   */
  @NonNull
  public final ViewPaymentMethodInfoBinding paymentMethodInfo;

  @NonNull
  public final ComposeView planZSnackbarContainerView;

  @NonNull
  public final ComposeView recipientDescription;

  @NonNull
  public final RewardSuccessView rewardSuccess;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final IconButtonView shareIconButtonView;

  @NonNull
  public final TextView textviewLoanInstallmentsDebit;

  @NonNull
  public final IconButtonView tipButtonView;

  @NonNull
  public final TooltipBannerTrigger tooltipBannerTrigger;

  @NonNull
  public final TooltipCashout tooltipCashout;

  @NonNull
  public final TooltipLoyalty tooltipLoyalty;

  @NonNull
  public final TooltipScratchAndWin tooltipScratchAndWinView;

  @NonNull
  public final TextView tvHome;

  private FragmentPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerLoyalty, @NonNull ConstraintLayout bannersContainer,
      @NonNull ComposeView composeTooltip, @NonNull IconButtonView ctaIconButtonView,
      @NonNull LottieAnimationView diamonds, @NonNull Guideline guidelineCenterVertical,
      @NonNull ImageView ivSuccess, @NonNull LinearLayout llShareButtons,
      @NonNull LottieAnimationView lottieConfetti, @NonNull MerchantInfoView merchantInfo,
      @NonNull ConstraintLayout paymentContainer,
      @NonNull ViewPaymentMethodInfoBinding paymentMethodInfo,
      @NonNull ComposeView planZSnackbarContainerView, @NonNull ComposeView recipientDescription,
      @NonNull RewardSuccessView rewardSuccess, @NonNull ConstraintLayout rootConstraint,
      @NonNull ScrollView scrollview, @NonNull IconButtonView shareIconButtonView,
      @NonNull TextView textviewLoanInstallmentsDebit, @NonNull IconButtonView tipButtonView,
      @NonNull TooltipBannerTrigger tooltipBannerTrigger, @NonNull TooltipCashout tooltipCashout,
      @NonNull TooltipLoyalty tooltipLoyalty,
      @NonNull TooltipScratchAndWin tooltipScratchAndWinView, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.bannerLoyalty = bannerLoyalty;
    this.bannersContainer = bannersContainer;
    this.composeTooltip = composeTooltip;
    this.ctaIconButtonView = ctaIconButtonView;
    this.diamonds = diamonds;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.ivSuccess = ivSuccess;
    this.llShareButtons = llShareButtons;
    this.lottieConfetti = lottieConfetti;
    this.merchantInfo = merchantInfo;
    this.paymentContainer = paymentContainer;
    this.paymentMethodInfo = paymentMethodInfo;
    this.planZSnackbarContainerView = planZSnackbarContainerView;
    this.recipientDescription = recipientDescription;
    this.rewardSuccess = rewardSuccess;
    this.rootConstraint = rootConstraint;
    this.scrollview = scrollview;
    this.shareIconButtonView = shareIconButtonView;
    this.textviewLoanInstallmentsDebit = textviewLoanInstallmentsDebit;
    this.tipButtonView = tipButtonView;
    this.tooltipBannerTrigger = tooltipBannerTrigger;
    this.tooltipCashout = tooltipCashout;
    this.tooltipLoyalty = tooltipLoyalty;
    this.tooltipScratchAndWinView = tooltipScratchAndWinView;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are generated for it;
   * attachToRoot is always false, so bind receives the layout root and not the parent. Attaching,
   * when asked, is done afterwards with addView. With attachToParent true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one the framework created for
   * a fragment. The root must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    // A fully successful run returns from inside the block, so reaching the code after it means a
    // break happened and id names the absent child. For example, if banner_loyalty and
    // banners_container are found but compose_tooltip is not, id still holds R.id.compose_tooltip
    // at the break, and that is the name reported.
    missingId: {
      id = R.id.banner_loyalty;
      // findChildViewById returns null when no descendant has this id, and that null is the only
      // signal the block tests.
      BannerView bannerLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoyalty == null) {
        break missingId;
      }

      id = R.id.banners_container;
      ConstraintLayout bannersContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannersContainer == null) {
        break missingId;
      }

      id = R.id.compose_tooltip;
      ComposeView composeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (composeTooltip == null) {
        break missingId;
      }

      id = R.id.cta_icon_button_view;
      IconButtonView ctaIconButtonView = ViewBindings.findChildViewById(rootView, id);
      if (ctaIconButtonView == null) {
        break missingId;
      }

      id = R.id.diamonds;
      LottieAnimationView diamonds = ViewBindings.findChildViewById(rootView, id);
      if (diamonds == null) {
        break missingId;
      }

      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_share_buttons;
      LinearLayout llShareButtons = ViewBindings.findChildViewById(rootView, id);
      if (llShareButtons == null) {
        break missingId;
      }

      id = R.id.lottie_confetti;
      LottieAnimationView lottieConfetti = ViewBindings.findChildViewById(rootView, id);
      if (lottieConfetti == null) {
        break missingId;
      }

      id = R.id.merchantInfo;
      MerchantInfoView merchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfo == null) {
        break missingId;
      }

      id = R.id.payment_container;
      ConstraintLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodInfo;
      // Looked up as a plain View because the included layout decides its type; only the null
      // check happens here before the nested binding takes over.
      View paymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInfo == null) {
        break missingId;
      }
      // Wrapping comes straight after the null check. A missing include is therefore reported
      // under the paymentMethodInfo id before the nested bind ever runs.
      ViewPaymentMethodInfoBinding binding_paymentMethodInfo = ViewPaymentMethodInfoBinding.bind(paymentMethodInfo);

      id = R.id.plan_z_snackbar_container_view;
      ComposeView planZSnackbarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (planZSnackbarContainerView == null) {
        break missingId;
      }

      id = R.id.recipientDescription;
      ComposeView recipientDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipientDescription == null) {
        break missingId;
      }

      id = R.id.reward_success;
      RewardSuccessView rewardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rewardSuccess == null) {
        break missingId;
      }

      // This step sets no id, so it can never be the one reported. A root that is not a
      // ConstraintLayout throws here instead of producing a missing-view message.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.share_icon_button_view;
      IconButtonView shareIconButtonView = ViewBindings.findChildViewById(rootView, id);
      if (shareIconButtonView == null) {
        break missingId;
      }

      id = R.id.textview_loan_installments_debit;
      TextView textviewLoanInstallmentsDebit = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoanInstallmentsDebit == null) {
        break missingId;
      }

      id = R.id.tip_button_view;
      IconButtonView tipButtonView = ViewBindings.findChildViewById(rootView, id);
      if (tipButtonView == null) {
        break missingId;
      }

      id = R.id.tooltip_banner_trigger;
      TooltipBannerTrigger tooltipBannerTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBannerTrigger == null) {
        break missingId;
      }

      id = R.id.tooltip_cashout;
      TooltipCashout tooltipCashout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCashout == null) {
        break missingId;
      }

      id = R.id.tooltip_loyalty;
      TooltipLoyalty tooltipLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLoyalty == null) {
        break missingId;
      }

      id = R.id.tooltip_scratch_and_win_view;
      TooltipScratchAndWin tooltipScratchAndWinView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipScratchAndWinView == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null;
      // the root is cast again for the private rootView field.
      return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView, bannerLoyalty,
          bannersContainer, composeTooltip, ctaIconButtonView, diamonds, guidelineCenterVertical,
          ivSuccess, llShareButtons, lottieConfetti, merchantInfo, paymentContainer,
          binding_paymentMethodInfo, planZSnackbarContainerView, recipientDescription,
          rewardSuccess, rootConstraint, scrollview, shareIconButtonView,
          textviewLoanInstallmentsDebit, tipButtonView, tooltipBannerTrigger, tooltipCashout,
          tooltipLoyalty, tooltipScratchAndWinView, tvHome);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that resource name. Binding ends here with no
    // partial instance returned.
    throw new NullPointerException(StringDecoder.decode("GzAt").concat(missingId));
  }
}
