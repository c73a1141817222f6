/*
 * Builds the two navigation actions out of the default contactless screen. One carries no
 * arguments and goes to payment methods. The other goes to a generic error destination and carries
 * an ErrorUiState. The error action keeps its value in a private map and writes it into a Bundle
 * only when getArguments is called, choosing Parcelable or Serializable by the ErrorUiState class.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.presentation.model.ErrorUiState;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class ChooseDefaultContactlessFragmentDirections {
  private ChooseDefaultContactlessFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentDefaultContactlessToFragmentPaymentMethods() {
      // ActionOnlyNavDirections holds only the id, and its arguments come back as an empty Bundle.
      return new ActionOnlyNavDirections(R.id.action_fragment_default_contactless_to_fragment_payment_methods);
  }

  @NonNull
  public static ActionFragmentDefaultContactlessToFragmentGenericError actionFragmentDefaultContactlessToFragmentGenericError(
      @NonNull ErrorUiState errorUiState) {
    return new ActionFragmentDefaultContactlessToFragmentGenericError(errorUiState);
  }

  public static class ActionFragmentDefaultContactlessToFragmentGenericError implements NavDirections {
    /**
     * Untyped map that the setter, getters, equals and hashCode all read or change.
     */
    private final HashMap arguments = new HashMap();

    /**
     * No null check is made, so a null state is kept and later written as a null Parcelable.
     */
    private ActionFragmentDefaultContactlessToFragmentGenericError(@NonNull ErrorUiState errorUiState) {
      this.arguments.put(StringDecoder.decode("GCnTm"), errorUiState);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentDefaultContactlessToFragmentGenericError setErrorUiState(
        @NonNull ErrorUiState errorUiState) {
      // Replaces the stored state and returns this, so calls can be chained before navigate.
      this.arguments.put(StringDecoder.decode("GCnTY"), errorUiState);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_fragment_default_contactless_to_fragment_generic_error;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the map has no entry under this key, the Bundle comes back empty.
      if (arguments.containsKey(StringDecoder.decode("GCnTE"))) {
        ErrorUiState errorUiState = (ErrorUiState) arguments.get(StringDecoder.decode("GCnTE"));
        // Decided by the class, not the value: Parcelable first, with null also taking this
        // branch, then Serializable, and otherwise UnsupportedOperationException when navigation
        // reads the arguments.
        if (Parcelable.class.isAssignableFrom(ErrorUiState.class) || errorUiState == null) {
          __result.putParcelable(StringDecoder.decode("GCnTE"), Parcelable.class.cast(errorUiState));
        } else if (Serializable.class.isAssignableFrom(ErrorUiState.class)) {
          __result.putSerializable(StringDecoder.decode("GCnTE"), Serializable.class.cast(errorUiState));
        } else {
          throw new UnsupportedOperationException(ErrorUiState.class.getName() + StringDecoder.decode("GCnTD"));
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorUiState getErrorUiState() {
      // HashMap.get gives null if no entry exists under the key.
      return (ErrorUiState) arguments.get(StringDecoder.decode("GCnTM"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentDefaultContactlessToFragmentGenericError that = (ActionFragmentDefaultContactlessToFragmentGenericError) object;
      // Entry presence must match on both sides before the values are compared.
      if (arguments.containsKey(StringDecoder.decode("GCnTj")) != that.arguments.containsKey(StringDecoder.decode("GCnTj"))) {
        return false;
      }
      if (getErrorUiState() != null ? !getErrorUiState().equals(that.getErrorUiState()) : that.getErrorUiState() != null) {
        return false;
      }
      // The action id is part of equality even though every instance of this class returns the
      // same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getErrorUiState() != null ? getErrorUiState().hashCode() : 0);
      // With state hash h and action id A the result is 31 * (31 + h) + A, consistent with equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Joins fixed decoded text with the id and the state's own toString, which prints null for
      // an absent state.
      return StringDecoder.decode("GCnTz") + getActionId() + StringDecoder.decode("GCnTC") + getErrorUiState() + "}";
    }
  }
}
