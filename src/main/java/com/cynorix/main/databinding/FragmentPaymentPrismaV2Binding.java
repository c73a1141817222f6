/*
 * Gives typed access to the fragment_payment_prisma_v2 layout: one Lottie view, two text views and
 * the ConstraintLayout root, which is also exposed as rootConstraint. The inflate overloads
 * inflate the layout without attaching it and pass it to bind. bind checks the three child ids in
 * order and throws on the first one it cannot find.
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

public final class FragmentPaymentPrismaV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imageViewPaymentPrismaV2;

  /**
   * Set by bind from the cast root, so it is the same object as getRoot, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textViewSubtitleError;

  @NonNull
  public final TextView textViewTitleError;

  /**
   * Private; bind creates the only instances, after the three lookups succeed.
   */
  private FragmentPaymentPrismaV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imageViewPaymentPrismaV2,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView textViewSubtitleError,
      @NonNull TextView textViewTitleError) {
    this.rootView = rootView;
    this.imageViewPaymentPrismaV2 = imageViewPaymentPrismaV2;
    this.rootConstraint = rootConstraint;
    this.textViewSubtitleError = textViewSubtitleError;
    this.textViewTitleError = textViewTitleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPrismaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPrismaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_payment_prisma_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPrismaV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // With both this view and text_view_title_error absent, the first check fails and the error
      // names image_view_payment_prisma_v2.
      id = R.id.image_view_payment_prisma_v2;
      LottieAnimationView imageViewPaymentPrismaV2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentPrismaV2 == null) {
        break missingId;
      }

      // This cast happens between lookups, so a root of the wrong type throws ClassCastException
      // before the two text views are checked.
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

      return new FragmentPaymentPrismaV2Binding((ConstraintLayout) rootView,
          imageViewPaymentPrismaV2, rootConstraint, textViewSubtitleError, textViewTitleError);
    }
    // The id is the one whose lookup returned null; getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix plus that name.
    throw new NullPointerException(StringDecoder.decode("GzA8")
        .concat(missingId));
  }
}
