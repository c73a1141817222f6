/*
 * Holds typed references to the views the refund detail layout names, so a screen can reach them
 * without repeated lookups. A caller either uses one of the inflate methods, which inflate
 * R.layout.fragment_refund_detail and pass the root to bind, or calls bind on a view tree that is
 * already inflated. bind looks up each id in a fixed order and wraps the included sub-layouts in
 * their own binding classes. It then either builds the object or throws an exception naming the
 * first id it could not find. All fields are final and are set once in the private constructor.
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
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.button.PrimaryButton;

import app.strings.StringDecoder;

public final class FragmentRefundDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btnScan;

  @NonNull
  public final HeaderView headerView;

  /**
   * Wraps the included card sub-layout; its children are reached through this nested binding
   * rather than directly.
   */
  @NonNull
  public final IncludeCardSelectedBinding includeCardSelected;

  /**
   * itemDate, itemIdCompra and itemIdQr share one binding type, so each is a separate instance
   * over a different included view of the same layout.
   */
  @NonNull
  public final LayoutItemSubtitleImageBinding itemDate;

  @NonNull
  public final LayoutItemSubtitleImageBinding itemIdCompra;

  @NonNull
  public final LayoutItemSubtitleImageBinding itemIdQr;

  @NonNull
  public final LayoutModoAlertBinding layoutAlert;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Typed as plain View, so a caller must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View lottieView;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  /**
   * Same object as rootView, exposed under the root's own id name.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView tvTitleCancellation;

  private FragmentRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btnScan, @NonNull HeaderView headerView,
      @NonNull IncludeCardSelectedBinding includeCardSelected,
      @NonNull LayoutItemSubtitleImageBinding itemDate,
      @NonNull LayoutItemSubtitleImageBinding itemIdCompra,
      @NonNull LayoutItemSubtitleImageBinding itemIdQr, @NonNull LayoutModoAlertBinding layoutAlert,
      @NonNull LottieAnimationView loadingLottie, @NonNull View lottieView,
      @NonNull ConstraintLayout paymentMethodContainer, @NonNull ConstraintLayout rootConstraint,
      @NonNull TextView textviewDescription, @NonNull TextView tvTitleCancellation) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.headerView = headerView;
    this.includeCardSelected = includeCardSelected;
    this.itemDate = itemDate;
    this.itemIdCompra = itemIdCompra;
    this.itemIdQr = itemIdQr;
    this.layoutAlert = layoutAlert;
    this.loadingLottie = loadingLottie;
    this.lottieView = lottieView;
    this.paymentMethodContainer = paymentMethodContainer;
    this.rootConstraint = rootConstraint;
    this.textviewDescription = textviewDescription;
    this.tvTitleCancellation = tvTitleCancellation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top ConstraintLayout, the view a fragment hands back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve against and are
    // not applied; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below, so the same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.fragment_refund_detail, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a break leaves this block, id still holds the id that
    // was not found. The code after the block reports it.
    missingId: {
      id = R.id.btn_scan;
      PrimaryButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.include_card_selected;
      // Found as a plain View and then bound below. IncludeCardSelectedBinding.bind checks the
      // include's own children and throws its own exception if one is missing.
      View includeCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (includeCardSelected == null) {
        break missingId;
      }
      IncludeCardSelectedBinding binding_includeCardSelected = IncludeCardSelectedBinding.bind(includeCardSelected);

      id = R.id.item_date;
      View itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }
      LayoutItemSubtitleImageBinding binding_itemDate = LayoutItemSubtitleImageBinding.bind(itemDate);

      id = R.id.item_id_compra;
      View itemIdCompra = ViewBindings.findChildViewById(rootView, id);
      if (itemIdCompra == null) {
        break missingId;
      }
      LayoutItemSubtitleImageBinding binding_itemIdCompra = LayoutItemSubtitleImageBinding.bind(itemIdCompra);

      id = R.id.item_id_qr;
      View itemIdQr = ViewBindings.findChildViewById(rootView, id);
      if (itemIdQr == null) {
        break missingId;
      }
      LayoutItemSubtitleImageBinding binding_itemIdQr = LayoutItemSubtitleImageBinding.bind(itemIdQr);

      id = R.id.layout_alert;
      View layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }
      LayoutModoAlertBinding binding_layoutAlert = LayoutModoAlertBinding.bind(layoutAlert);

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      View lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.payment_method_container;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      // The root itself is used here, not looked up. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_cancellation;
      TextView tvTitleCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCancellation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups above have succeeded.
      return new FragmentRefundDetailBinding((ConstraintLayout) rootView, btnScan, headerView,
          binding_includeCardSelected, binding_itemDate, binding_itemIdCompra, binding_itemIdQr,
          binding_layoutAlert, loadingLottie, lottieView, paymentMethodContainer, rootConstraint,
          textviewDescription, tvTitleCancellation);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a missing
    // btn_scan is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a StringDecoder prefix followed by the resource name. Because lookups run in
    // the order above, only the first missing view is named, even if several are absent.
    throw new NullPointerException(StringDecoder.decode("GzAG") + missingId);
  }
}
