/*
 * Builds the navigation action from the payment screen to the generic error screen, carrying an
 * ErrorUiState argument. The factory requires the state up front and the setter can replace it.
 * getArguments turns the stored state into a Bundle entry, choosing Parcelable or Serializable
 * from the class's interfaces. Equality and hashing combine the state with the action id.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.presentation.model.ErrorUiState;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentFragmentDirections {
  private PaymentFragmentDirections() {
  }

  public static ActionFragmentPaymentToFragmentGenericError actionFragmentPaymentToFragmentGenericError(
      ErrorUiState errorUiState) {
    return new ActionFragmentPaymentToFragmentGenericError(errorUiState);
  }

  public static class ActionFragmentPaymentToFragmentGenericError implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentPaymentToFragmentGenericError(ErrorUiState errorUiState) {
      // Puts the state into the map straight away, so the key is present for every instance the
      // factory creates, even if the state is null.
      arguments.put(StringDecoder.decode("GCnMG"), errorUiState);
    }

    public ActionFragmentPaymentToFragmentGenericError setErrorUiState(
        ErrorUiState errorUiState) {
      arguments.put(StringDecoder.decode("GCnMj"), errorUiState);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Nothing is written when the key is absent. Because the constructor always stores it, that
      // case does not arise for factory-made instances.
      String key = StringDecoder.decode("GCnMu");
      if (arguments.containsKey(key)) {
        ErrorUiState errorUiState = (ErrorUiState) arguments.get(key);
        // The Parcelable-or-Serializable decision is made from the ErrorUiState class, not the
        // instance. A null state takes the putParcelable branch.
        if (!Parcelable.class.isAssignableFrom(ErrorUiState.class) && errorUiState != null) {
          if (!Serializable.class.isAssignableFrom(ErrorUiState.class)) {
            // Thrown only for a non-null state whose class implements neither interface. The
            // message is the class name followed by a decoded suffix.
            throw new UnsupportedOperationException(ErrorUiState.class.getName()
                .concat(StringDecoder.decode("GCnMZ")));
          }
          bundle.putSerializable(key, (Serializable) Serializable.class.cast(errorUiState));
        } else {
          bundle.putParcelable(key, (Parcelable) Parcelable.class.cast(errorUiState));
        }
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_payment_to_fragment_generic_error;
    }

    public ErrorUiState getErrorUiState() {
      return (ErrorUiState) arguments.get(StringDecoder.decode("GCnMm"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionFragmentPaymentToFragmentGenericError that = (ActionFragmentPaymentToFragmentGenericError) object;
        String key = StringDecoder.decode("GCnMT");
        if (arguments.containsKey(key) != that.arguments.containsKey(key)) {
          return false;
        }
        if (getErrorUiState() != null ? !getErrorUiState().equals(that.getErrorUiState())
            : that.getErrorUiState() != null) {
          return false;
        }
        // Matching states still differ if the two directions target different action ids.
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result;
      if (getErrorUiState() != null) {
        result = getErrorUiState().hashCode();
      } else {
        result = 0;
      }
      result += 31;
      // The extra multiply by 31 leaves room for the action id term. A null state gives 31 * 31 =
      // 961, and the hash is 961 plus the action id.
      result = result * 31;
      return getActionId() + result;
    }

    @Override
    public String toString() {
      return new StringBuilder(StringDecoder.decode("GCnME")).append(getActionId()).append(StringDecoder.decode("GCnMD"))
          .append(getErrorUiState()).append("}").toString();
    }
  }
}
