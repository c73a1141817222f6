/*
 * Binds the cashout_amount_view layout, whose root is a ConstraintLayout, to three TextView fields
 * for the amount's symbol, integer part and decimal part. Both inflate overloads end in bind. bind
 * looks up the three children in order and either builds the object or throws a
 * NullPointerException carrying the resource name of the first one missing.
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

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class CashoutAmountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView decimal;

  @NonNull
  public final TextView integer;

  @NonNull
  public final TextView symbol;

  private CashoutAmountViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView decimal,
      @NonNull TextView integer, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.decimal = decimal;
    this.integer = integer;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and bound, not the parent. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.cashout_amount_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutAmountViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here and lands on the throw with id still set to the absent child.
    // For example, if decimal exists but integer does not, the message names integer and symbol is
    // never checked.
    missingId: {
      id = R.id.decimal;
      TextView decimal = ViewBindings.findChildViewById(rootView, id);
      if (decimal == null) {
        break missingId;
      }

      id = R.id.integer;
      TextView integer = ViewBindings.findChildViewById(rootView, id);
      if (integer == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new CashoutAmountViewBinding((ConstraintLayout) rootView, decimal, integer, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAtI").concat(missingId));
  }
}
