/*
 * Builds the navigation actions that leave the onboarding screen. One action, to payment methods,
 * carries no arguments. The other, to CVV, carries a card id and an optional CardEntity. The CVV
 * action is a mutable NavDirections whose setters return this for chaining. Its getArguments
 * converts the held map into a Bundle, putting the CardEntity as a Parcelable or a Serializable
 * depending on which of those interfaces the class implements. Equality and hashing cover both
 * arguments plus the action id.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorriria.sdk.nfc.R;
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class OnboardingNFCFragmentDirections {
  private OnboardingNFCFragmentDirections() {
  }

  public static NavDirections actionFragmentOnboardingToFragmentPaymentMethods() {
    return new ActionOnlyNavDirections(R.id.action_fragment_onboarding_to_fragment_payment_methods);
  }

  /**
   * The card id is the only value the factory requires. The payment method stays out of the map
   * until setPaymentMethod is called.
   */
  public static ActionFragmentOnboardingToFragmentCvv actionFragmentOnboardingToFragmentCvv(
      String selectedCardId) {
    return new ActionFragmentOnboardingToFragmentCvv(selectedCardId);
  }

  public static class ActionFragmentOnboardingToFragmentCvv implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentOnboardingToFragmentCvv(String selectedCardId) {
      // After construction the map holds only the card id key. getArguments treats the payment
      // method key as absent until the setter adds it.
      arguments.put(StringDecoder.decode("GCnZd"), selectedCardId);
    }

    /**
     * Stores the value even when it is null. The key then counts as present for equals.
     */
    public ActionFragmentOnboardingToFragmentCvv setPaymentMethod(
        CardEntity paymentMethod) {
      arguments.put(StringDecoder.decode("GCnZ8"), paymentMethod);
      return this;
    }

    public ActionFragmentOnboardingToFragmentCvv setSelectedCardId(String selectedCardId) {
      arguments.put(StringDecoder.decode("GCnZH"), selectedCardId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      String paymentMethodKey = StringDecoder.decode("GCnZr");
      if (arguments.containsKey(paymentMethodKey)) {
        CardEntity paymentMethod = (CardEntity) arguments.get(paymentMethodKey);
        // The choice depends on the class, not the instance. A null value always takes the
        // Parcelable branch, because the null check sits in this condition.
        if (!Parcelable.class.isAssignableFrom(CardEntity.class) && paymentMethod != null) {
          if (!Serializable.class.isAssignableFrom(CardEntity.class)) {
            // Reached only when CardEntity implements neither Parcelable nor Serializable and the
            // value is non-null. The class name is joined to a decoded suffix to form the message.
            throw new UnsupportedOperationException(CardEntity.class.getName()
                .concat(StringDecoder.decode("GCnZS")));
          }
          bundle.putSerializable(paymentMethodKey, (Serializable) Serializable.class.cast(paymentMethod));
        } else {
          // This branch is also reached with a null value, which stores a null Parcelable under
          // the key.
          bundle.putParcelable(paymentMethodKey, (Parcelable) Parcelable.class.cast(paymentMethod));
        }
      } else {
        // When no payment method was ever set, the key is still written with a null value, so the
        // receiving side finds the key present.
        bundle.putSerializable(paymentMethodKey, null);
      }
      String selectedCardIdKey = StringDecoder.decode("GCnZo");
      if (arguments.containsKey(selectedCardIdKey)) {
        bundle.putString(selectedCardIdKey, (String) arguments.get(selectedCardIdKey));
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_onboarding_to_fragment_cvv;
    }

    public CardEntity getPaymentMethod() {
      return (CardEntity) arguments.get(StringDecoder.decode("GCnZ5"));
    }

    public String getSelectedCardId() {
      return (String) arguments.get(StringDecoder.decode("GCnZb"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionFragmentOnboardingToFragmentCvv that = (ActionFragmentOnboardingToFragmentCvv) object;
        String paymentMethodKey = StringDecoder.decode("GCnZI");
        if (arguments.containsKey(paymentMethodKey) != that.arguments.containsKey(paymentMethodKey)) {
          return false;
        }
        if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod())
            : that.getPaymentMethod() != null) {
          return false;
        }
        String selectedCardIdKey = StringDecoder.decode("GCnZv");
        if (arguments.containsKey(selectedCardIdKey) != that.arguments.containsKey(selectedCardIdKey)) {
          return false;
        }
        if (getSelectedCardId() != null ? !getSelectedCardId().equals(that.getSelectedCardId())
            : that.getSelectedCardId() != null) {
          return false;
        }
        // Two directions holding the same arguments are equal only if they also target the same
        // action id.
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result;
      if (getPaymentMethod() != null) {
        result = getPaymentMethod().hashCode();
      } else {
        result = 0;
      }
      result += 31;
      // The card id term is folded in and multiplied by 31 again before the action id is added.
      // With both values null, result goes 31, then (31*31+0)*31 = 29791, and the hash is 29791
      // plus the action id.
      result = (result * 31 + (getSelectedCardId() != null ? getSelectedCardId().hashCode() : 0)) * 31;
      return getActionId() + result;
    }

    @Override
    public String toString() {
      return new StringBuilder(StringDecoder.decode("GCnZQ")).append(getActionId()).append(StringDecoder.decode("GCnZa"))
          .append(getPaymentMethod()).append(StringDecoder.decode("GCnZy")).append(getSelectedCardId()).append("}")
          .toString();
    }
  }
}
