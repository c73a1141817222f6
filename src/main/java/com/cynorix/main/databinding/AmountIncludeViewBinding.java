/*
 * Binds the amount_include_view layout to typed fields. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up seven child views by id and creates the binding only
 * when every one is found, so no field of a returned binding is null. If a child is missing, bind
 * throws a NullPointerException naming that child's resource. The root must be a ConstraintLayout,
 * because bind casts it once the lookups succeed.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

@SuppressWarnings("unused")
public final class AmountIncludeViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout, so callers get the root
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View describeAmount;

  @NonNull
  public final LinearLayout llNumbers;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvDecimal;

  @NonNull
  public final TextView tvInteger;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvZeros;

  private AmountIncludeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View describeAmount, @NonNull LinearLayout llNumbers, @NonNull TextView tvComma,
      @NonNull TextView tvDecimal, @NonNull TextView tvInteger, @NonNull TextView tvSymbol,
      @NonNull TextView tvZeros) {
    this.rootView = rootView;
    this.describeAmount = describeAmount;
    this.llNumbers = llNumbers;
    this.tvComma = tvComma;
    this.tvDecimal = tvDecimal;
    this.tvInteger = tvInteger;
    this.tvSymbol = tvSymbol;
    this.tvZeros = tvZeros;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountIncludeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountIncludeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent's type without adding it. The add happens separately, only when attachToParent is
    // true. With a null parent, the root's layout_ attributes produce no params.
    View root = inflater.inflate(R.layout.amount_include_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountIncludeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run top to bottom, and the first null breaks out of this block to the throw below.
    // id is left on the view that failed. For example, if tv_comma is absent, describeAmount and
    // llNumbers are found, id holds R.id.tv_comma, and the remaining four lookups never run.
    missingId: {
      id = R.id.describeAmount;
      View describeAmount = ViewBindings.findChildViewById(rootView, id);
      if (describeAmount == null) {
        break missingId;
      }

      id = R.id.llNumbers;
      LinearLayout llNumbers = ViewBindings.findChildViewById(rootView, id);
      if (llNumbers == null) {
        break missingId;
      }

      id = R.id.tv_comma;
      TextView tvComma = ViewBindings.findChildViewById(rootView, id);
      if (tvComma == null) {
        break missingId;
      }

      id = R.id.tv_decimal;
      TextView tvDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimal == null) {
        break missingId;
      }

      id = R.id.tv_integer;
      TextView tvInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvInteger == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_zeros;
      TextView tvZeros = ViewBindings.findChildViewById(rootView, id);
      if (tvZeros == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new AmountIncludeViewBinding((ConstraintLayout) rootView, describeAmount, llNumbers,
          tvComma, tvDecimal, tvInteger, tvSymbol, tvZeros);
    }
    // getResourceName returns the full package:type/entry name for the failed id, and that name is
    // appended to a decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAO").concat(missingId));
  }
}
