/*
 * Binds the selected-card sub-layout to typed fields for its logo image and card name text. It can
 * be used alone through inflate, or through bind when another layout includes it, as
 * FragmentRefundDetailBinding does for include_card_selected. bind checks the two child ids in
 * order and throws naming the first one missing.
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

public final class IncludeCardSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogoCard;

  @NonNull
  public final TextView tvCardName;

  private IncludeCardSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogoCard, @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.ivLogoCard = ivLogoCard;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_card_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the current lookup, so a break reports the right one.
    missingId: {
      id = R.id.iv_logo_card;
      ImageView ivLogoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoCard == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after both lookups, so a wrong root type
      // is detected last.
      return new IncludeCardSelectedBinding((ConstraintLayout) rootView, ivLogoCard, tvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception thrown here also propagates out of any enclosing binding's bind that called
    // this one for an include.
    throw new NullPointerException(StringDecoder.decode("GzAK") + missingId);
  }
}
