/*
 * Binds view_promo_little, giving typed access to two TextViews and a nested ConstraintLayout
 * under the root. inflate produces the view tree, and bind resolves textview_tooltip,
 * textview_tope and view_tooltip in that order. The first one that is absent stops the lookup, and
 * its resource name goes into a NullPointerException. The instance only holds references and adds
 * no state of its own.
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

public final class ViewPromoLittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTooltip;

  @NonNull
  public final TextView textviewTope;

  @NonNull
  public final ConstraintLayout viewTooltip;

  private ViewPromoLittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewTooltip, @NonNull TextView textviewTope,
      @NonNull ConstraintLayout viewTooltip) {
    this.rootView = rootView;
    this.textviewTooltip = textviewTooltip;
    this.textviewTope = textviewTope;
    this.viewTooltip = viewTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoLittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params only; attaching happens through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_promo_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoLittleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.textview_tooltip;
      TextView textviewTooltip = ViewBindings.findChildViewById(rootView, id);
      if (textviewTooltip == null) {
        break missingId;
      }

      id = R.id.textview_tope;
      TextView textviewTope = ViewBindings.findChildViewById(rootView, id);
      if (textviewTope == null) {
        break missingId;
      }

      id = R.id.view_tooltip;
      // view_tooltip must be a ConstraintLayout in the layout; the generic result is cast on
      // assignment, so a different view type there fails with ClassCastException.
      ConstraintLayout viewTooltip = ViewBindings.findChildViewById(rootView, id);
      if (viewTooltip == null) {
        break missingId;
      }

      return new ViewPromoLittleBinding((ConstraintLayout) rootView, textviewTooltip, textviewTope,
          viewTooltip);
    }
    // This is reached only through a break. If all three children were missing, id is
    // R.id.textview_tooltip, because the lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzA7").concat(missingId));
  }
}
