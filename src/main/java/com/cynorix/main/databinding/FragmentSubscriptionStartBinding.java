/*
 * Binds the subscription start layout to typed fields for its loading animation and its
 * loading-rewards text. inflate inflates R.layout.fragment_subscription_start and passes the root
 * to bind. bind looks up the two child ids in order and throws naming the first one it cannot
 * find.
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

import app.strings.StringDecoder;

public final class FragmentSubscriptionStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * The root view under another name; this field and rootView refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textviewLoadingRewards;

  private FragmentSubscriptionStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingLottie, @NonNull ConstraintLayout rootConstraint,
      @NonNull TextView textviewLoadingRewards) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
    this.rootConstraint = rootConstraint;
    this.textviewLoadingRewards = textviewLoadingRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment happens only through the explicit addView below. A
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_subscription_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failed id for the
    // message below.
    missingId: {
      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // Taken from the root, not searched for. A root of another type throws ClassCastException
      // here, after loading_lottie is found but before textview_loading_rewards is checked.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.textview_loading_rewards;
      TextView textviewLoadingRewards = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoadingRewards == null) {
        break missingId;
      }

      return new FragmentSubscriptionStartBinding((ConstraintLayout) rootView, loadingLottie,
          rootConstraint, textviewLoadingRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Prefixes the resource name with a StringDecoder string, so a missing loading_lottie is
    // reported by name instead of by number.
    throw new NullPointerException(StringDecoder.decode("GzAM") + missingId);
  }
}
