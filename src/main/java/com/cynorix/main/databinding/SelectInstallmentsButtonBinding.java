/*
 * Binds the select_installments_button layout: a ConstraintLayout root with a chevron image, a
 * Button and a TextView. inflate creates the tree and bind resolves the three children by id in
 * order. It builds the binding when all are present, and otherwise throws a NullPointerException
 * naming the first id not found.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

import app.strings.StringDecoder;

public final class SelectInstallmentsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btChevron;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textview;

  private SelectInstallmentsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btChevron, @NonNull Button button, @NonNull TextView textview) {
    this.rootView = rootView;
    this.btChevron = btChevron;
    this.button = button;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static SelectInstallmentsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectInstallmentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. When given, parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.select_installments_button, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectInstallmentsButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being searched, so after a break it names the missing child. With
      // the order chevron, button, textview, a missing button is reported even if textview is also
      // absent.
      id = R.id.bt_chevron;
      ImageView btChevron = ViewBindings.findChildViewById(rootView, id);
      if (btChevron == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Only reached after all three checks pass. The root is cast to ConstraintLayout.
      return new SelectInstallmentsButtonBinding((ConstraintLayout) rootView, btChevron, button,
          textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName in the line above gives the readable id name, which is appended to the
    // decoded prefix.
    throw new NullPointerException(StringDecoder.decode("GzAtv").concat(missingId));
  }
}
