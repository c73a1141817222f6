/*
 * Binds the view_modo_lottie_swipeup layout, which holds two LottieAnimationView children under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, which resolves the
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The resulting object exposes the root twice: through getRoot() and as
 * layoutViewLottieSwipe.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class ViewModoLottieSwipeupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutViewLottieSwipe;

  @NonNull
  public final LottieAnimationView lottieAnimationButtonStart;

  @NonNull
  public final LottieAnimationView lottieAnimationSwipeUp;

  private ViewModoLottieSwipeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutViewLottieSwipe,
      @NonNull LottieAnimationView lottieAnimationButtonStart,
      @NonNull LottieAnimationView lottieAnimationSwipeUp) {
    this.rootView = rootView;
    this.layoutViewLottieSwipe = layoutViewLottieSwipe;
    this.lottieAnimationButtonStart = lottieAnimationButtonStart;
    this.lottieAnimationSwipeUp = lottieAnimationSwipeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModoLottieSwipeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModoLottieSwipeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below is the only attach step; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_modo_lottie_swipeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModoLottieSwipeupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The root itself is the layoutViewLottieSwipe view, so it needs no lookup or null check;
      // the cast throws ClassCastException if the root is some other type.
      ConstraintLayout layoutViewLottieSwipe = (ConstraintLayout) rootView;

      id = R.id.lottie_animation_button_start;
      LottieAnimationView lottieAnimationButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationButtonStart == null) {
        break missingId;
      }

      id = R.id.lottie_animation_swipe_up;
      LottieAnimationView lottieAnimationSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationSwipeUp == null) {
        break missingId;
      }

      return new ViewModoLottieSwipeupBinding((ConstraintLayout) rootView, layoutViewLottieSwipe,
          lottieAnimationButtonStart, lottieAnimationSwipeUp);
    }
    // id still holds the last id assigned before the break. For example, if the button was found
    // but the swipe view was not, id is R.id.lottie_animation_swipe_up, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtC").concat(missingId));
  }
}
