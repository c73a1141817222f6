/*
 * Binds the interoperability bottom sheet layout to typed fields: a label, a divider, and five
 * views under the ids amex, cabal, master, money and visa, with the root exposed as background.
 * inflate inflates R.layout.interoperability_bottom_sheet_view and passes the root to bind. bind
 * looks up each child id in order and throws naming the first one that is missing.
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

public final class InteroperabilityBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * amex, cabal, master, money and visa are all held as plain View, so any type-specific call
   * needs a cast by the caller.
   */
  @NonNull
  public final View amex;

  /**
   * The root itself under the name background; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View cabal;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final View master;

  @NonNull
  public final View money;

  @NonNull
  public final View visa;

  private InteroperabilityBottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amex, @NonNull ConstraintLayout background, @NonNull View cabal,
      @NonNull View divider, @NonNull TextView label, @NonNull View master, @NonNull View money,
      @NonNull View visa) {
    this.rootView = rootView;
    this.amex = amex;
    this.background = background;
    this.cabal = cabal;
    this.divider = divider;
    this.label = label;
    this.master = master;
    this.money = money;
    this.visa = visa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteroperabilityBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteroperabilityBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.interoperability_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteroperabilityBottomSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.amex;
      View amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
        break missingId;
      }

      // Taken from the root, not looked up. This cast throws ClassCastException if the root is not
      // a ConstraintLayout, after amex was already found.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.cabal;
      View cabal = ViewBindings.findChildViewById(rootView, id);
      if (cabal == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.master;
      View master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.money;
      View money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.visa;
      View visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      // Reached only when all seven child lookups have succeeded.
      return new InteroperabilityBottomSheetViewBinding((ConstraintLayout) rootView, amex,
          background, cabal, divider, label, master, money, visa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id by its resource name, after a StringDecoder prefix.
    throw new NullPointerException(StringDecoder.decode("GzAr") + missingId);
  }
}
