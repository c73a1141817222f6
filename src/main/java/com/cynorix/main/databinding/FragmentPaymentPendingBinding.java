/*
 * Gives typed access to the nine child views of the fragment_payment_pending layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it and pass
 * the result to bind. bind looks up each child id in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. All
 * fields are final and set once, so one binding always refers to the views of a single inflated
 * tree.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class FragmentPaymentPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView brandingLottie;

  @NonNull
  public final View centerView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final LottieAnimationView errorLottie;

  /**
   * Typed as ComposeView, so the view found under loading_lottie must be a ComposeView or the
   * generic lookup in bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final ComposeView loadingLottie;

  @NonNull
  public final LottieAnimationView lottieInOut;

  /**
   * Also a ComposeView; the same type rule as loadingLottie applies to success_lottie.
   */
  @NonNull
  public final ComposeView successLottie;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentPaymentPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView brandingLottie, @NonNull View centerView,
      @NonNull ConstraintLayout clLoading, @NonNull LottieAnimationView errorLottie,
      @NonNull ComposeView loadingLottie, @NonNull LottieAnimationView lottieInOut,
      @NonNull ComposeView successLottie, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brandingLottie = brandingLottie;
    this.centerView = centerView;
    this.clLoading = clLoading;
    this.errorLottie = errorLottie;
    this.loadingLottie = loadingLottie;
    this.lottieInOut = lottieInOut;
    this.successLottie = successLottie;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root that bind cast from its argument, so it is the top of the inflated tree,
    // not a child looked up by id.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself and not the parent; the
    // parent, if given, only supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_payment_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPendingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both tv_subtitle
      // and tv_title are absent, id is left at tv_subtitle and only that name is reported.
      id = R.id.branding_lottie;
      LottieAnimationView brandingLottie = ViewBindings.findChildViewById(rootView, id);
      if (brandingLottie == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.error_lottie;
      LottieAnimationView errorLottie = ViewBindings.findChildViewById(rootView, id);
      if (errorLottie == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      ComposeView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.lottie_inOut;
      LottieAnimationView lottieInOut = ViewBindings.findChildViewById(rootView, id);
      if (lottieInOut == null) {
        break missingId;
      }

      id = R.id.success_lottie;
      ComposeView successLottie = ViewBindings.findChildViewById(rootView, id);
      if (successLottie == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException even after every child was found.
      return new FragmentPaymentPendingBinding((ConstraintLayout) rootView, brandingLottie,
          centerView, clLoading, errorLottie, loadingLottie, lottieInOut, successLottie, tvSubtitle,
          tvTitle);
    }
    // id still holds the id whose lookup returned null, and getResourceName expands it to the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name; bind never returns a
    // binding with a missing view.
    throw new NullPointerException(StringDecoder.decode("GzAb")
        .concat(missingId));
  }
}
