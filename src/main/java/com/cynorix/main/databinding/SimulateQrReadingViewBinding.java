/*
 * Binds the simulate_qr_reading_view layout, a ConstraintLayout holding a PrimaryButton and an
 * EditText. inflate builds the tree and calls bind, which resolves both children by id and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.PrimaryButton;

import app.strings.StringDecoder;

public final class SimulateQrReadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton buttonSimulateReading;

  @NonNull
  public final EditText edittextRawQr;

  private SimulateQrReadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton buttonSimulateReading, @NonNull EditText edittextRawQr) {
    this.rootView = rootView;
    this.buttonSimulateReading = buttonSimulateReading;
    this.edittextRawQr = edittextRawQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static SimulateQrReadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. Layout params are set when the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulateQrReadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.simulate_qr_reading_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulateQrReadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup, so a break leaves it naming the first absent view:
      // button_simulate_reading before edittext_raw_qr.
      id = R.id.button_simulate_reading;
      PrimaryButton buttonSimulateReading = ViewBindings.findChildViewById(rootView, id);
      if (buttonSimulateReading == null) {
        break missingId;
      }

      id = R.id.edittext_raw_qr;
      EditText edittextRawQr = ViewBindings.findChildViewById(rootView, id);
      if (edittextRawQr == null) {
        break missingId;
      }

      // Both children were found. The root is cast to ConstraintLayout for the field.
      return new SimulateQrReadingViewBinding((ConstraintLayout) rootView, buttonSimulateReading,
          edittextRawQr);
    }
    // Turns the missing int id into its resource name and throws it with the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("GzAX").concat(missingId));
  }
}
