/*
 * Binds the fragment_payment_methods layout to a holder of typed references: fourteen children
 * found by id, plus the root exposed both as getRoot() and as the root field. inflate builds the
 * tree and passes it to bind. bind resolves the ids in a fixed order, turns the included loader
 * layout into a ViewLoaderButtonBinding, and casts the root in the middle of the sequence. It
 * calls the private constructor only after every lookup succeeds. The first missing id ends the
 * process with a NullPointerException that names it.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.BannerView;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.MerchantInfoView;
import com.cynorix.main.presentation.components.button.PrimaryButton;
import com.cynorix.main.presentation.components.indicator.ModoPageIndicator;
import com.cynorix.main.presentation.components.tooltip.TooltipPromoWithPaymentMethodView;

import app.strings.StringDecoder;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btNext;

  /**
   * A ConstraintLayout found by id below the root, so it is a different view from root and
   * rootView.
   */
  public final ConstraintLayout constraintAuxFragmentPaymentMethods;

  @NonNull
  public final LottieAnimationView diamonds;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final CardView imageView;

  /**
   * Holds a binding object rather than a View: bind finds include_loader and passes it to
   * ViewLoaderButtonBinding.bind, then stores the result here.
   */
  @NonNull
  public final ViewLoaderButtonBinding includeLoader;

  @NonNull
  public final ComposeView loyaltyBanner;

  @NonNull
  public final MerchantInfoView merchantInfo;

  @NonNull
  public final ModoPageIndicator pageIndicator;

  @NonNull
  public final ComposeView recipientDescription;

  @NonNull
  public final RecyclerView recyclerCarousel;

  @NonNull
  public final BannerView rewardBanner;

  /**
   * Holds the same object as rootView; bind fills it by casting the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TooltipPromoWithPaymentMethodView tooltipPromo;

  @NonNull
  public final TextView tvInATypePayment;

  /**
   * The constructor is private, so an instance can only come from bind once all fourteen lookups
   * have returned non-null. It stores the arguments unchanged.
   */
  private FragmentPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btNext,
      @NonNull ConstraintLayout constraintAuxFragmentPaymentMethods,
      @NonNull LottieAnimationView diamonds, @NonNull HeaderView headerView,
      @NonNull CardView imageView, @NonNull ViewLoaderButtonBinding includeLoader,
      @NonNull ComposeView loyaltyBanner, @NonNull MerchantInfoView merchantInfo,
      @NonNull ModoPageIndicator pageIndicator, @NonNull ComposeView recipientDescription,
      @NonNull RecyclerView recyclerCarousel, @NonNull BannerView rewardBanner,
      @NonNull ConstraintLayout root, @NonNull TooltipPromoWithPaymentMethodView tooltipPromo,
      @NonNull TextView tvInATypePayment) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.constraintAuxFragmentPaymentMethods = constraintAuxFragmentPaymentMethods;
    this.diamonds = diamonds;
    this.headerView = headerView;
    this.imageView = imageView;
    this.includeLoader = includeLoader;
    this.loyaltyBanner = loyaltyBanner;
    this.merchantInfo = merchantInfo;
    this.pageIndicator = pageIndicator;
    this.recipientDescription = recipientDescription;
    this.recyclerCarousel = recyclerCarousel;
    this.rewardBanner = rewardBanner;
    this.root = root;
    this.tooltipPromo = tooltipPromo;
    this.tvInATypePayment = tvInATypePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, because with true it would return the parent rather
    // than the layout's root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read after the labelled block, so after a break it names
    // the first view not found, in the order listed here.
    int id;
    missingId: {
      id = R.id.bt_next;
      PrimaryButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.constraint_aux_fragment_payment_methods;
      ConstraintLayout constraintAuxFragmentPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (constraintAuxFragmentPaymentMethods == null) {
        break missingId;
      }

      id = R.id.diamonds;
      LottieAnimationView diamonds = ViewBindings.findChildViewById(rootView, id);
      if (diamonds == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_view;
      CardView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_loader;
      // The included layout is fetched as a plain View, and its typing is left to
      // ViewLoaderButtonBinding.bind on the next step.
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      ViewLoaderButtonBinding binding_includeLoader = ViewLoaderButtonBinding.bind(includeLoader);

      // R.id names mirror the ids as written in the layout, which is why camelCase ids such as
      // loyaltyBanner sit next to snake_case ones.
      id = R.id.loyaltyBanner;
      ComposeView loyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBanner == null) {
        break missingId;
      }

      id = R.id.merchantInfo;
      MerchantInfoView merchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfo == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ModoPageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.recipientDescription;
      ComposeView recipientDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipientDescription == null) {
        break missingId;
      }

      id = R.id.recycler_carousel;
      RecyclerView recyclerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCarousel == null) {
        break missingId;
      }

      id = R.id.reward_banner;
      BannerView rewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardBanner == null) {
        break missingId;
      }

      // This cast does not change id, so a later missing id is still reported correctly. A root
      // that is not a ConstraintLayout, however, fails here with ClassCastException before
      // tooltip_promo and tvInATypePayment are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tooltip_promo;
      TooltipPromoWithPaymentMethodView tooltipPromo = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPromo == null) {
        break missingId;
      }

      id = R.id.tvInATypePayment;
      TextView tvInATypePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvInATypePayment == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, including the one for the included loader.
      return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView, btNext,
          constraintAuxFragmentPaymentMethods, diamonds, headerView, imageView, binding_includeLoader,
          loyaltyBanner, merchantInfo, pageIndicator, recipientDescription, recyclerCarousel,
          rewardBanner, root, tooltipPromo, tvInATypePayment);
    }
    // Reached only through a break. The id's package:type/entry name is appended to the decoded
    // text to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAp").concat(missingId));
  }
}
