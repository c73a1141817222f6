/*
 * Binds the fragment_payment_installment_selector layout to a holder that exposes its single
 * ComposeView child and the root ConstraintLayout. inflate builds the tree without letting the
 * inflater attach it, then passes it to bind. bind looks up compose_view_parent and, if it is
 * missing, throws a NullPointerException that carries that id's resource name. The public root
 * field and getRoot() return the same ConstraintLayout.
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

public final class FragmentPaymentInstallmentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewParent;

  @NonNull
  public final ConstraintLayout root;

  private FragmentPaymentInstallmentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewParent, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.composeViewParent = composeViewParent;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInstallmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInstallmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // expects. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_payment_installment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInstallmentSelectorBinding bind(@NonNull View rootView) {
      int id = R.id.compose_view_parent;
      ComposeView composeViewParent = ViewBindings.findChildViewById(rootView, id);
      if (composeViewParent == null) {
          String missingId = rootView.getResources().getResourceName(id);
          // The exception message is the decoded text followed by the missing id's
          // package:type/entry name.
          throw new NullPointerException(StringDecoder.decode("GzAN").concat(missingId));
      }

      // The field called root is the bound root view cast, not a looked-up child, so it and
      // getRoot() are one object. A root of any other type fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentPaymentInstallmentSelectorBinding((ConstraintLayout) rootView, composeViewParent,
              root);
  }
}
