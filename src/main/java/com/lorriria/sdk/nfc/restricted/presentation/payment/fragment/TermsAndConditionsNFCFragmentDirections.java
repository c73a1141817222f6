/*
 * Builds a NavDirections object that pairs the action id
 * R.id.action_fragment_tnc_to_fragment_card_enrollment with three arguments: a CardEntity and two
 * Strings. The static factory is the only entry point, because the action's constructor is private
 * and rejects nulls. The setters replace values under the same null rule. getArguments turns the
 * map into a Bundle when navigation runs. equals and hashCode also cover the action id.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class TermsAndConditionsNFCFragmentDirections {
  private TermsAndConditionsNFCFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentTncToFragmentCardEnrollment actionFragmentTncToFragmentCardEnrollment(
      @Nullable CardEntity paymentMethod, @Nullable String correlationId,
      @Nullable String encryptedCvv) {
    // Forwards all three values unchanged. Any null argument makes the private constructor throw
    // before an action is returned.
    return new ActionFragmentTncToFragmentCardEnrollment(paymentMethod, correlationId, encryptedCvv);
  }

  public static class ActionFragmentTncToFragmentCardEnrollment implements NavDirections {
    /**
     * Raw map shared by the setters, getters and getArguments; each getter casts the stored Object
     * back to its type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentTncToFragmentCardEnrollment(@Nullable CardEntity paymentMethod,
        @Nullable String correlationId, @Nullable String encryptedCvv) {
      // Checks run in the order paymentMethod, correlationId, encryptedCvv, and the first null
      // throws IllegalArgumentException.
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmT"));
      }
      this.arguments.put(StringDecoder.decode("GCnZg"), paymentMethod);
      if (correlationId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmG"));
      }
      this.arguments.put(StringDecoder.decode("GCnZK"), correlationId);
      if (encryptedCvv == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmt"));
      }
      this.arguments.put(StringDecoder.decode("GCnmf"), encryptedCvv);
    }

    @NonNull
    public ActionFragmentTncToFragmentCardEnrollment setPaymentMethod(
        @Nullable CardEntity paymentMethod) {
      // Like the other two setters, this rejects null, overwrites the earlier value and returns
      // this, so calls can be chained after the factory.
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmv"));
      }
      this.arguments.put(StringDecoder.decode("GCnmI"), paymentMethod);
      return this;
    }

    @NonNull
    public ActionFragmentTncToFragmentCardEnrollment setCorrelationId(
        @Nullable String correlationId) {
      if (correlationId == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnm0"));
      }
      this.arguments.put(StringDecoder.decode("GCnmR"), correlationId);
      return this;
    }

    @NonNull
    public ActionFragmentTncToFragmentCardEnrollment setEncryptedCvv(
        @Nullable String encryptedCvv) {
      if (encryptedCvv == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmd"));
      }
      this.arguments.put(StringDecoder.decode("GCnms"), encryptedCvv);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call. A setter called after an earlier getArguments changes
      // later Bundles, not the one already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey(StringDecoder.decode("GCnmj"))) {
        CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnmj"));
        // Chosen by the class: Parcelable first (a null value also goes this way, since casting
        // null gives null), then Serializable. If CardEntity implemented neither, this would
        // throw.
        if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
          __result.putParcelable(StringDecoder.decode("GCnmj"), (Parcelable) Parcelable.class.cast(paymentMethod));
        } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
          __result.putSerializable(StringDecoder.decode("GCnmj"), (Serializable) Serializable.class.cast(paymentMethod));
        } else {
          throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnmE"));
        }
      }
      // Both Strings are copied with putString, with no conversion.
      if (arguments.containsKey(StringDecoder.decode("GCnmD"))) {
        String correlationId;
        correlationId = (String) arguments.get(StringDecoder.decode("GCnmD"));
        __result.putString(StringDecoder.decode("GCnmD"), (String) correlationId);
      }
      if (arguments.containsKey(StringDecoder.decode("GCnmM"))) {
        String encryptedCvv;
        encryptedCvv = (String) arguments.get(StringDecoder.decode("GCnmM"));
        __result.putString(StringDecoder.decode("GCnmM"), (String) encryptedCvv);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant taken from R; the navigation component pairs it with getArguments to decide
      // which transition to run.
      return R.id.action_fragment_tnc_to_fragment_card_enrollment;
    }

    @Nullable
    public CardEntity getPaymentMethod() {
      return (CardEntity) arguments.get(StringDecoder.decode("GCnmC"));
    }

    @Nullable
    public String getCorrelationId() {
      return (String) arguments.get(StringDecoder.decode("GCnmY"));
    }

    @Nullable
    public String getEncryptedCvv() {
      return (String) arguments.get(StringDecoder.decode("GCnmz"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFragmentTncToFragmentCardEnrollment that = (ActionFragmentTncToFragmentCardEnrollment) object;
      // Key presence is compared first, so a null entry and a missing one are told apart even
      // though both getters return null.
      if (arguments.containsKey(StringDecoder.decode("GCnmu")) != that.arguments.containsKey(StringDecoder.decode("GCnmu"))) {
        return false;
      }
      if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GCnmZ")) != that.arguments.containsKey(StringDecoder.decode("GCnmZ"))) {
        return false;
      }
      if (getCorrelationId() != null ? !getCorrelationId().equals(that.getCorrelationId()) : that.getCorrelationId() != null) {
        return false;
      }
      if (arguments.containsKey(StringDecoder.decode("GCnmm")) != that.arguments.containsKey(StringDecoder.decode("GCnmm"))) {
        return false;
      }
      if (getEncryptedCvv() != null ? !getEncryptedCvv().equals(that.getEncryptedCvv()) : that.getEncryptedCvv() != null) {
        return false;
      }
      // The action id is fixed for this class, so two instances that already passed the getClass
      // check always match here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
      result = 31 * result + (getCorrelationId() != null ? getCorrelationId().hashCode() : 0);
      result = 31 * result + (getEncryptedCvv() != null ? getEncryptedCvv().hashCode() : 0);
      // Adds the action id as a fourth term, so the hash differs from one built from the three
      // values alone.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and every argument value as stored, with null printed as "null".
      return StringDecoder.decode("GCnmr") + getActionId()
          + StringDecoder.decode("GCnmS") + getPaymentMethod()
          + StringDecoder.decode("GCnmo") + getCorrelationId()
          + StringDecoder.decode("GCnm5") + getEncryptedCvv()
          + "}";
    }
  }
}
