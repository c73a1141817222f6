/*
 * Binds view_payment_method_info: a ConstraintLayout root with a background ImageView, an included
 * card layout and a payment source label. bind looks the three children up in order and builds a
 * nested IncludeCardSelectedBinding from the included view, so callers reach the card's views
 * through the include field. A missing child ends the lookup with a NullPointerException naming
 * its resource.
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

public final class ViewPaymentMethodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final IncludeCardSelectedBinding include;

  @NonNull
  public final TextView paymentSourceLabel;

  private ViewPaymentMethodInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull IncludeCardSelectedBinding include, @NonNull TextView paymentSourceLabel) {
    this.rootView = rootView;
    this.bg = bg;
    this.include = include;
    this.paymentSourceLabel = paymentSourceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and is only added to parent when asked, so attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_payment_method_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is found as a plain View because its typed children are resolved by
      // IncludeCardSelectedBinding.bind in the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before the label lookup, so an error thrown inside the nested bind surfaces
      // before paymentSourceLabel is checked.
      IncludeCardSelectedBinding binding_include = IncludeCardSelectedBinding.bind(include);

      id = R.id.paymentSourceLabel;
      TextView paymentSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentSourceLabel == null) {
        break missingId;
      }

      return new ViewPaymentMethodInfoBinding((ConstraintLayout) rootView, bg, binding_include,
          paymentSourceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAB").concat(missingId));
  }
}
