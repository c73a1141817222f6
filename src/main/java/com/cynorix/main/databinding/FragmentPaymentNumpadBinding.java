/*
 * Binds the fragment_payment_numpad layout, from which no child views are looked up, so the holder
 * carries only its root ConstraintLayout. inflate builds the tree and passes it to bind, which
 * only checks for a null root before casting it.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class FragmentPaymentNumpadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPaymentNumpadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_numpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentNumpadBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with only the decoded text, since there is no
    // id to name. A non-null root that is not a ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("GzAu"));
    }
    return new FragmentPaymentNumpadBinding((ConstraintLayout) rootView);
  }
}
