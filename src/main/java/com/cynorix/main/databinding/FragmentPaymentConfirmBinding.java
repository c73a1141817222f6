/*
 * Binds the fragment_payment_confirm layout, whose only looked-up child is a ComposeView, to a
 * typed holder. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * naming compose_view_confirm if that child is absent. The root ConstraintLayout is exposed twice,
 * through getRoot() and through rootConstraint, and both refer to the same object.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class FragmentPaymentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConfirm;

  @NonNull
  public final ConstraintLayout rootConstraint;

  private FragmentPaymentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConfirm, @NonNull ConstraintLayout rootConstraint) {
    this.rootView = rootView;
    this.composeViewConfirm = composeViewConfirm;
    this.rootConstraint = rootConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout itself. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_payment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmBinding bind(@NonNull View rootView) {
      int id = R.id.compose_view_confirm;
      ComposeView composeViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (composeViewConfirm == null) {
          // getResourceName gives the id's package:type/entry name, which is appended to the
          // decoded text so the message says which view was missing.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException(StringDecoder.decode("GzA9").concat(missingId));
      }

      // rootConstraint is the root itself, cast, rather than looked up, because findChildViewById
      // only searches below rootView. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      return new FragmentPaymentConfirmBinding((ConstraintLayout) rootView, composeViewConfirm,
              rootConstraint);
  }
}
