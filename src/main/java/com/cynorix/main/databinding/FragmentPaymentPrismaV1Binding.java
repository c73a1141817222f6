/*
 * Gives typed access to the fragment_payment_prisma_v1 layout: a header, two Lottie views, three
 * text views and the ConstraintLayout root. The inflate overloads inflate the layout without
 * attaching it and hand it to bind. bind finds each child by id in order and throws on the first
 * one it cannot find. The root is exposed twice, through getRoot and through rootConstraint, and
 * both name the same object.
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

import app.strings.StringDecoder;

public final class FragmentPaymentPrismaV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LottieAnimationView imageViewIconError;

  @NonNull
  public final LottieAnimationView paymentMethodsProcessingLottieView;

  /**
   * Not a separate child view: bind fills it with the cast root, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textViewSubtitleError;

  @NonNull
  public final TextView textViewTitleError;

  @NonNull
  public final TextView textviewLoadingRewards;

  /**
   * Private; instances come only from bind, after all six id lookups succeed.
   */
  private FragmentPaymentPrismaV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView headerView, @NonNull LottieAnimationView imageViewIconError,
      @NonNull LottieAnimationView paymentMethodsProcessingLottieView,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView textViewSubtitleError,
      @NonNull TextView textViewTitleError, @NonNull TextView textviewLoadingRewards) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imageViewIconError = imageViewIconError;
    this.paymentMethodsProcessingLottieView = paymentMethodsProcessingLottieView;
    this.rootConstraint = rootConstraint;
    this.textViewSubtitleError = textViewSubtitleError;
    this.textViewTitleError = textViewTitleError;
    this.textviewLoadingRewards = textviewLoadingRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPrismaV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPrismaV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; when attachToParent is set, the view
    // is added to parent afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_payment_prisma_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPrismaV1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks follow this order, so with header_view and text_view_title_error both absent, the
      // error names header_view.
      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_view_icon_error;
      LottieAnimationView imageViewIconError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconError == null) {
        break missingId;
      }

      id = R.id.payment_methods_processing_lottie_view;
      LottieAnimationView paymentMethodsProcessingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsProcessingLottieView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous id; a root that is not a ConstraintLayout
      // throws ClassCastException at this point, before the three text views are checked.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.text_view_subtitle_error;
      TextView textViewSubtitleError = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleError == null) {
        break missingId;
      }

      id = R.id.text_view_title_error;
      TextView textViewTitleError = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleError == null) {
        break missingId;
      }

      id = R.id.textview_loading_rewards;
      TextView textviewLoadingRewards = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoadingRewards == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object as
      // rootConstraint.
      return new FragmentPaymentPrismaV1Binding((ConstraintLayout) rootView, headerView,
          imageViewIconError, paymentMethodsProcessingLottieView, rootConstraint,
          textViewSubtitleError, textViewTitleError, textviewLoadingRewards);
    }
    // Resolves the id left in id, which is the first one whose lookup returned null, to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the decoded prefix joined to that name, so a mismatch between this class and the
    // layout fails at bind time.
    throw new NullPointerException(StringDecoder.decode("GzAe")
        .concat(missingId));
  }
}
