/*
 * Binds one activity item layout to typed fields for its image and its amount, date, merchant and
 * status texts. inflate inflates R.layout.item_activity and passes the root to bind. bind looks up
 * the five ids in order and throws naming the first one missing. When a container is known, the
 * three-argument inflate with attachToParent false applies the root's layout params without
 * attaching it.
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

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the id imageview as it stands.
   */
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewMerchant;

  @NonNull
  public final TextView textviewStatus;

  private ItemActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView textviewAmount, @NonNull TextView textviewDate,
      @NonNull TextView textviewMerchant, @NonNull TextView textviewStatus) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.textviewAmount = textviewAmount;
    this.textviewDate = textviewDate;
    this.textviewMerchant = textviewMerchant;
    this.textviewStatus = textviewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textview_amount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_merchant;
      TextView textviewMerchant = ViewBindings.findChildViewById(rootView, id);
      if (textviewMerchant == null) {
        break missingId;
      }

      id = R.id.textview_status;
      TextView textviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a wrong root type throws
      // ClassCastException last.
      return new ItemActivityBinding((ConstraintLayout) rootView, imageview, textviewAmount,
          textviewDate, textviewMerchant, textviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id by its resource name, after a StringDecoder prefix.
    throw new NullPointerException(StringDecoder.decode("GzAx") + missingId);
  }
}
