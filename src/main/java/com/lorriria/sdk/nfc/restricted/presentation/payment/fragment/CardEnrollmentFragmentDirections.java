/*
 * Builds the navigation actions that leave the card enrollment screen. One goes to a generic error
 * destination and carries an ErrorUiState; the other goes to the enrollment-success destination
 * and carries a CardEntity. Each factory returns a NavDirections object. Its getActionId names the
 * navigation action resource, and its getArguments packs the stored value into a Bundle that the
 * Navigation library reads when the action is passed to navigate. Each action keeps its value in
 * its own private HashMap, so a setter can replace the value after construction and before
 * navigation.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;
import com.lorriria.sdk.nfc.restricted.presentation.model.ErrorUiState;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class CardEnrollmentFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way to use this holder.
   */
  private CardEnrollmentFragmentDirections() {
  }

  /**
   * Returns a fresh action on every call, so two calls give equal but separate objects.
   */
  @NonNull
  public static ActionFragmentCardEnrollmentToFragmentGenericError actionFragmentCardEnrollmentToFragmentGenericError(
      @NonNull ErrorUiState errorUiState) {
    return new ActionFragmentCardEnrollmentToFragmentGenericError(errorUiState);
  }

  @NonNull
  public static ActionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful actionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful(
      @NonNull CardEntity paymentMethod) {
    return new ActionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful(paymentMethod);
  }

  public static class ActionFragmentCardEnrollmentToFragmentGenericError implements NavDirections {
    /**
     * Untyped map shared by the constructor, setter and getters; equals and hashCode read it
     * through getErrorUiState.
     */
    private final HashMap arguments = new HashMap();

    /**
     * No null check is made here, so a null errorUiState is stored as given and later written as a
     * null Parcelable by getArguments.
     */
    private ActionFragmentCardEnrollmentToFragmentGenericError(@NonNull ErrorUiState errorUiState) {
      this.arguments.put(StringDecoder.decode("GCnt7"), errorUiState);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentCardEnrollmentToFragmentGenericError setErrorUiState(
        @NonNull ErrorUiState errorUiState) {
      // Overwrites any earlier value and returns this, so calls can be chained before the action
      // reaches navigate.
      this.arguments.put(StringDecoder.decode("GCntA"), errorUiState);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_fragment_card_enrollment_to_fragment_generic_error;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the map has no entry under this key, the returned Bundle is empty.
      if (arguments.containsKey(StringDecoder.decode("GCntV"))) {
        ErrorUiState errorUiState = (ErrorUiState) arguments.get(StringDecoder.decode("GCntV"));
        // The type test is on the class, not the value. A null value also takes the Parcelable
        // branch because Parcelable.class.cast(null) returns null. A class that is neither
        // Parcelable nor Serializable makes this throw UnsupportedOperationException when
        // navigation asks for arguments.
        if (Parcelable.class.isAssignableFrom(ErrorUiState.class) || errorUiState == null) {
          __result.putParcelable(StringDecoder.decode("GCntV"), Parcelable.class.cast(errorUiState));
        } else if (Serializable.class.isAssignableFrom(ErrorUiState.class)) {
          __result.putSerializable(StringDecoder.decode("GCntV"), Serializable.class.cast(errorUiState));
        } else {
          throw new UnsupportedOperationException(ErrorUiState.class.getName() + StringDecoder.decode("GCntc"));
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorUiState getErrorUiState() {
      // HashMap.get gives null when no entry exists under the key.
      return (ErrorUiState) arguments.get(StringDecoder.decode("GCntJ"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentCardEnrollmentToFragmentGenericError that = (ActionFragmentCardEnrollmentToFragmentGenericError) object;
      // Compares entry presence first, so an action whose entry holds null differs from one with
      // no entry at all.
      if (arguments.containsKey(StringDecoder.decode("GCntx")) != that.arguments.containsKey(StringDecoder.decode("GCntx"))) {
        return false;
      }
      // Null-safe comparison: two null states are equal, and a null state never equals a non-null
      // one.
      if (getErrorUiState() != null ? !getErrorUiState().equals(that.getErrorUiState()) : that.getErrorUiState() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each field in with multiplier 31, starting from 1. For a null state and action id A:
      // 31 * (31 * 1 + 0) + A = 961 + A.
      result = 31 * result + (getErrorUiState() != null ? getErrorUiState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return StringDecoder.decode("GCntB") + getActionId() + StringDecoder.decode("GCnti") + getErrorUiState() + "}";
    }
  }

  public static class ActionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful(
        @NonNull CardEntity paymentMethod) {
      // This action rejects null at construction, so it holds a non-null payment method unless the
      // map is changed elsewhere.
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnt6"));
      }
      this.arguments.put(StringDecoder.decode("GCntk"), paymentMethod);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful setPaymentMethod(
        @NonNull CardEntity paymentMethod) {
      if (paymentMethod == null) {
        // Same null rule as the constructor; the method returns this for chaining.
        throw new IllegalArgumentException(StringDecoder.decode("GCntK"));
      }
      this.arguments.put(StringDecoder.decode("GCntg"), paymentMethod);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_fragment_card_enrollment_to_fragment_card_enrollment_successful;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GCnth"))) {
        CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnth"));
        // Same class-based choice as the error action: Parcelable first, then Serializable,
        // otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
          __result.putParcelable(StringDecoder.decode("GCnth"), Parcelable.class.cast(paymentMethod));
        } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
          __result.putSerializable(StringDecoder.decode("GCnth"), Serializable.class.cast(paymentMethod));
        } else {
          throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCntW"));
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CardEntity getPaymentMethod() {
      return (CardEntity) arguments.get(StringDecoder.decode("GCnte"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful that = (ActionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful) object;
      if (arguments.containsKey(StringDecoder.decode("GCntL")) != that.arguments.containsKey(StringDecoder.decode("GCntL"))) {
        return false;
      }
      if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With card hash h and action id A the result is 31 * (31 + h) + A, which stays consistent
      // with equals because both use the card and the id.
      result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return StringDecoder.decode("GCnGf") + getActionId() + StringDecoder.decode("GCnGt") + getPaymentMethod() + "}";
    }
  }
}
