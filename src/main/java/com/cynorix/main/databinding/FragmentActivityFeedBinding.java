/*
 * Holds typed references to the fragment_activity_feed layout: a HeaderView, a
 * LottieAnimationView, a plain View and a RecyclerView inside a ConstraintLayout root. bind finds
 * the four children in order and fails on the first missing id with a NullPointerException
 * carrying its resource name. The root is stored in two fields that point to the same layout:
 * rootView_, which backs getRoot, and the public rootView.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;

import app.strings.StringDecoder;

public final class FragmentActivityFeedBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Typed only as View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  private FragmentActivityFeedBinding(@NonNull ConstraintLayout rootView_,
      @NonNull HeaderView headerView, @NonNull LottieAnimationView loadingLottie,
      @NonNull View lottieView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.headerView = headerView;
    this.loadingLottie = loadingLottie;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root. The parent, if any, supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_activity_feed, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw, with id naming the child that was not found.
    missingId: {
      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // lottie_view is a separate id from loading_lottie, and bind fails unless both are present.
      id = R.id.lottie_view;
      View lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // One cast serves both root fields. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all four lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentActivityFeedBinding(rootLayout, headerView, loadingLottie,
          lottieView, recyclerView, rootLayout);
    }
    // For example, if recyclerView is missing, the earlier three lookups passed, id holds
    // R.id.recyclerView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtj").concat(missingId));
  }
}
