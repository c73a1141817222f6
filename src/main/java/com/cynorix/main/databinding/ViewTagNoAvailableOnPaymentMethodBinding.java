/*
 * Binds view_tag_no_available_on_payment_method, a ConstraintLayout root with an ImageView and a
 * TextView child. inflate builds the tree and passes it to bind, which checks the image first,
 * then the text, and throws a NullPointerException naming the first missing id. The root appears
 * twice in the result, through getRoot() and as tagNoAvailablePaymentMethod, so changes made
 * through either one affect the same view.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class ViewTagNoAvailableOnPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoAvailablePaymentMethod;

  @NonNull
  public final ConstraintLayout tagNoAvailablePaymentMethod;

  @NonNull
  public final TextView tvNoAvailablePaymentMethod;

  private ViewTagNoAvailableOnPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoAvailablePaymentMethod,
      @NonNull ConstraintLayout tagNoAvailablePaymentMethod,
      @NonNull TextView tvNoAvailablePaymentMethod) {
    this.rootView = rootView;
    this.ivNoAvailablePaymentMethod = ivNoAvailablePaymentMethod;
    this.tagNoAvailablePaymentMethod = tagNoAvailablePaymentMethod;
    this.tvNoAvailablePaymentMethod = tvNoAvailablePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagNoAvailableOnPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagNoAvailableOnPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent set to true with a null parent
    // fails there rather than in the inflater.
    View root = inflater.inflate(R.layout.view_tag_no_available_on_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagNoAvailableOnPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_no_available_payment_method;
      ImageView ivNoAvailablePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAvailablePaymentMethod == null) {
        break missingId;
      }

      // The tag view is the root itself and needs no lookup. Placing it between the two lookups
      // changes nothing, since id is not updated here and a failure still reports an ImageView or
      // TextView id.
      ConstraintLayout tagNoAvailablePaymentMethod = (ConstraintLayout) rootView;

      id = R.id.tv_no_available_payment_method;
      TextView tvNoAvailablePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailablePaymentMethod == null) {
        break missingId;
      }

      return new ViewTagNoAvailableOnPaymentMethodBinding((ConstraintLayout) rootView,
          ivNoAvailablePaymentMethod, tagNoAvailablePaymentMethod, tvNoAvailablePaymentMethod);
    }
    // If the image lookup failed, id is R.id.iv_no_available_payment_method, and the text lookup
    // never runs in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAA").concat(missingId));
  }
}
