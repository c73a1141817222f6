/*
 * Builds the two navigation actions that leave the CVV screen: one to a generic error screen
 * carrying an ErrorUiState, and one to a terms screen carrying a card, an eligibility result and
 * an encrypted CVV. The action classes have private constructors, so the two static factory
 * methods are the only way to create them. Each action keeps its values in a raw HashMap, offers
 * setters and getters over it, and turns it into a Bundle in getArguments, which the navigation
 * library reads together with getActionId when it performs the move. The terms action rejects null
 * for all three values; the error action accepts null.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;
import com.lorriria.sdk.nfc.restricted.presentation.model.CheckEligibilityResultNFC;
import com.lorriria.sdk.nfc.restricted.presentation.model.ErrorUiState;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Never instantiated; the class only hosts the static factories and the nested action types.
 */
public class CvvNFCFragmentDirections {
  private CvvNFCFragmentDirections() {
  }

  /**
   * Passes the error state straight to the action; null is not rejected here.
   */
  public static ActionFragmentCvvToFragmentGenericError actionFragmentCvvToFragmentGenericError(
      ErrorUiState errorUiState) {
    return new ActionFragmentCvvToFragmentGenericError(errorUiState);
  }

  /**
   * Throws IllegalArgumentException through the action's constructor if any of the three values is
   * null.
   */
  public static ActionFragmentCvvToFragmentTnc actionFragmentCvvToFragmentTnc(
      CardEntity paymentMethod,
      CheckEligibilityResultNFC checkEligibilityResult, String encryptedCvv) {
    return new ActionFragmentCvvToFragmentTnc(paymentMethod, checkEligibilityResult, encryptedCvv);
  }

  /**
   * Navigation action to the generic error screen, holding one ErrorUiState.
   */
  public static class ActionFragmentCvvToFragmentGenericError implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Stores the state as given, null included.
     */
    private ActionFragmentCvvToFragmentGenericError(ErrorUiState errorUiState) {
      arguments.put(StringDecoder.decode("GCnZu"), errorUiState);
    }

    /**
     * Replaces the stored state and returns this so the call can be chained before navigating.
     */
    public ActionFragmentCvvToFragmentGenericError setErrorUiState(
        ErrorUiState errorUiState) {
      this.arguments.put(StringDecoder.decode("GCnZD"), errorUiState);
      return this;
    }

    /**
     * Builds a new Bundle on each call; an entry whose key is missing from the map is left out.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GCnZm"))) {
        ErrorUiState errorUiState = (ErrorUiState) arguments.get(StringDecoder.decode("GCnZm"));
        // putParcelable is taken when ErrorUiState is Parcelable or the value is null;
        // putSerializable only for a non-null value of a Serializable-only type; any other type
        // throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ErrorUiState.class) || errorUiState == null) {
          __result.putParcelable(StringDecoder.decode("GCnZm"), (Parcelable) Parcelable.class.cast(errorUiState));
        } else if (Serializable.class.isAssignableFrom(ErrorUiState.class)) {
          __result.putSerializable(StringDecoder.decode("GCnZm"), (Serializable) Serializable.class.cast(errorUiState));
        } else {
          throw new UnsupportedOperationException(ErrorUiState.class.getName() + StringDecoder.decode("GCnZj"));
        }
      }
      return __result;
    }

    /**
     * Resource id of this action in the navigation graph; it also takes part in equals and
     * hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_fragment_cvv_to_fragment_generic_error;
    }

    @SuppressWarnings("unchecked")
    public ErrorUiState getErrorUiState() {
      return (ErrorUiState) arguments.get(StringDecoder.decode("GCnZE"));
    }

    /**
     * Checks key presence, then the state with null counting as equal to null, then the action id;
     * the first mismatch returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionFragmentCvvToFragmentGenericError that = (ActionFragmentCvvToFragmentGenericError) object;
      if (arguments.containsKey(StringDecoder.decode("GCnZZ")) != that.arguments.containsKey(StringDecoder.decode("GCnZZ"))) {
        return false;
      }
      if (getErrorUiState() != null ? !getErrorUiState().equals(that.getErrorUiState()) : that.getErrorUiState() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With a null state the result is 31 * (31 * 1 + 0) + id, that is 961 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getErrorUiState() != null ? getErrorUiState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id and the state between decoded labels.
     */
    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return StringDecoder.decode("GCnZM")
          + getActionId()
          + StringDecoder.decode("GCnZY")
          + getErrorUiState()
          + "}";
    }
  }

  /**
   * Navigation action to the terms screen; every constructor argument and every setter value must
   * be non-null.
   */
  @SuppressWarnings("WeakerAccess")
  public static class ActionFragmentCvvToFragmentTnc implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Each value is checked just before it is stored, so a null aborts construction with
     * IllegalArgumentException and the partly filled object is never returned.
     */
    private ActionFragmentCvvToFragmentTnc(CardEntity paymentMethod,
        CheckEligibilityResultNFC checkEligibilityResult,
        String encryptedCvv) {
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnZq"));
      }
      this.arguments.put(StringDecoder.decode("GCnZ3"), paymentMethod);
      if (checkEligibilityResult == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnZn"));
      }
      this.arguments.put(StringDecoder.decode("GCnZO"), checkEligibilityResult);
      if (encryptedCvv == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnZN"));
      }
      this.arguments.put(StringDecoder.decode("GCnZp"), encryptedCvv);
    }

    /**
     * Throws IllegalArgumentException on null rather than storing it, keeping the non-null rule of
     * the constructor.
     */
    @SuppressWarnings("unchecked")
    public ActionFragmentCvvToFragmentTnc setPaymentMethod(CardEntity paymentMethod) {
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnZi"));
      }
      this.arguments.put(StringDecoder.decode("GCnZB"), paymentMethod);
      return this;
    }

    /**
     * Same null rule as setPaymentMethod; returns this for chaining.
     */
    public ActionFragmentCvvToFragmentTnc setCheckEligibilityResult(
        CheckEligibilityResultNFC checkEligibilityResult) {
      if (checkEligibilityResult == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnZc"));
      }
      this.arguments.put(StringDecoder.decode("GCnZV"), checkEligibilityResult);
      return this;
    }

    /**
     * Same null rule; the string is stored as given, with no change to its contents.
     */
    public ActionFragmentCvvToFragmentTnc setEncryptedCvv(String encryptedCvv) {
      if (encryptedCvv == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnZA"));
      }
      this.arguments.put(StringDecoder.decode("GCnZJ"), encryptedCvv);
      return this;
    }

    /**
     * Builds a new Bundle on each call from the map's current values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GCnZ4"))) {
        CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnZ4"));
        // The card's put method is chosen at run time from its class: Parcelable, or null, goes
        // through putParcelable; otherwise a Serializable type goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
          __result.putParcelable(StringDecoder.decode("GCnZ4"), (Parcelable) Parcelable.class.cast(paymentMethod));
        } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
          __result.putSerializable(StringDecoder.decode("GCnZ4"), (Serializable) Serializable.class.cast(paymentMethod));
        } else {
          throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnZ1"));
        }
      }
      // The eligibility result follows the same rule as the card, with
      // UnsupportedOperationException if its type is neither Parcelable nor Serializable.
      if (arguments.containsKey(StringDecoder.decode("GCnZ9"))) {
        CheckEligibilityResultNFC checkEligibilityResult = (CheckEligibilityResultNFC) arguments.get(StringDecoder.decode("GCnZ9"));
        if (Parcelable.class.isAssignableFrom(CheckEligibilityResultNFC.class) || checkEligibilityResult == null) {
          __result.putParcelable(StringDecoder.decode("GCnZ9"), (Parcelable) Parcelable.class.cast(checkEligibilityResult));
        } else if (Serializable.class.isAssignableFrom(CheckEligibilityResultNFC.class)) {
          __result.putSerializable(StringDecoder.decode("GCnZ9"), (Serializable) Serializable.class.cast(checkEligibilityResult));
        } else {
          throw new UnsupportedOperationException(CheckEligibilityResultNFC.class.getName() + StringDecoder.decode("GCnZ1"));
        }
      }
      // The CVV is a plain String, so putString suffices.
      if (arguments.containsKey(StringDecoder.decode("GCnZw"))) {
        String encryptedCvv = (String) arguments.get(StringDecoder.decode("GCnZw"));
        __result.putString(StringDecoder.decode("GCnZw"), encryptedCvv);
      }
      return __result;
    }

    /**
     * Graph id of the move to the terms screen; part of equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_fragment_cvv_to_fragment_tnc;
    }

    @SuppressWarnings("unchecked")
    public CardEntity getPaymentMethod() {
      return (CardEntity) arguments.get(StringDecoder.decode("GCnZx"));
    }

    @SuppressWarnings("unchecked")
    public CheckEligibilityResultNFC getCheckEligibilityResult() {
      return (CheckEligibilityResultNFC) arguments.get(StringDecoder.decode("GCnZU"));
    }

    /**
     * Returns the stored string as given; nothing is decrypted here.
     */
    public String getEncryptedCvv() {
      return (String) arguments.get(StringDecoder.decode("GCnZ7"));
    }

    /**
     * Goes through card, eligibility result and CVV in that order, checking key presence and then
     * value for each, and compares the action id last.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionFragmentCvvToFragmentTnc that = (ActionFragmentCvvToFragmentTnc) object;
      if (arguments.containsKey(StringDecoder.decode("GCnZP")) != that.arguments.containsKey(StringDecoder.decode("GCnZP"))) {
        return false;
      }
      if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GCnZl")) != that.arguments.containsKey(StringDecoder.decode("GCnZl"))) {
        return false;
      }
      if (getCheckEligibilityResult() != null ? !getCheckEligibilityResult().equals(that.getCheckEligibilityResult()) : that.getCheckEligibilityResult() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GCnZ2")) != that.arguments.containsKey(StringDecoder.decode("GCnZ2"))) {
        return false;
      }
      if (getEncryptedCvv() != null ? !getEncryptedCvv().equals(that.getEncryptedCvv()) : that.getEncryptedCvv() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the three values in order, then the action id; with all three null the steps give 31,
     * 961, 29791 and finally 31 * 29791 + id = 923521 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
      result = 31 * result + (getCheckEligibilityResult() != null ? getCheckEligibilityResult().hashCode() : 0);
      result = 31 * result + (getEncryptedCvv() != null ? getEncryptedCvv().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Includes the encrypted CVV string, so any log of this text contains it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return StringDecoder.decode("GCnZk")
          + getActionId()
          + StringDecoder.decode("GCnZ6")
          + getPaymentMethod()
          + StringDecoder.decode("GCnZL")
          + getCheckEligibilityResult()
          + StringDecoder.decode("GCnZh")
          + getEncryptedCvv()
          + "}";
    }
  }
}
