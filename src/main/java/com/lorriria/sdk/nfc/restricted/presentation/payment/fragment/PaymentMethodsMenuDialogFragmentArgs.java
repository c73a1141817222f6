/*
 * Carries one CardEntity as the navigation argument for a payment-methods menu dialog, stored in a
 * raw HashMap under keys produced by StringDecoder.decode. Instances come from fromBundle,
 * fromSavedStateHandle or the nested Builder. The two factory methods throw
 * IllegalArgumentException when the card is absent or null, and so does the Builder constructor
 * that takes a card. toBundle and toSavedStateHandle write the card back out, trying Parcelable
 * storage before Serializable. equals and hashCode look only at the stored card.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentMethodsMenuDialogFragmentArgs implements NavArgs {
  /**
   * Backing store that every accessor reads. Values are CardEntity instances, and the keys are
   * decoded at each use rather than kept as constants.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the static factories call it and then fill the map themselves.
   */
  @SuppressWarnings("unchecked")
  private PaymentMethodsMenuDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentMethodsMenuDialogFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentMethodsMenuDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentMethodsMenuDialogFragmentArgs __result = new PaymentMethodsMenuDialogFragmentArgs();
    // Makes the Bundle unmarshal the stored card with this class's loader, so the CardEntity class
    // can be resolved when it is read.
    bundle.setClassLoader(PaymentMethodsMenuDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey(StringDecoder.decode("GCnEE"))) {
      // The type check depends only on the CardEntity class, so every call gives the same result;
      // if CardEntity is neither Parcelable nor Serializable, every call throws here.
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || Serializable.class.isAssignableFrom(CardEntity.class)) {
        CardEntity selectedPaymentMethod = (CardEntity) bundle.get(StringDecoder.decode("GCnEE"));
        // A key that is present but maps to null is rejected the same way as a missing key.
        if (selectedPaymentMethod == null) {
          throw new IllegalArgumentException(StringDecoder.decode("GCnEM"));
        }
        __result.arguments.put(StringDecoder.decode("GCnEE"), selectedPaymentMethod);
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnED"));
      }
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnEY"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentMethodsMenuDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentMethodsMenuDialogFragmentArgs __result = new PaymentMethodsMenuDialogFragmentArgs();
    // SavedStateHandle hands back the stored object directly, so this path needs no class loader
    // and no Parcelable or Serializable check.
    if (savedStateHandle.contains(StringDecoder.decode("GCnEz"))) {
      CardEntity selectedPaymentMethod = savedStateHandle.get(StringDecoder.decode("GCnEz"));
      if (selectedPaymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnEC"));
      }
      __result.arguments.put(StringDecoder.decode("GCnEz"), selectedPaymentMethod);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnER"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CardEntity getSelectedPaymentMethod() {
    // Returns null when nothing is stored under the decoded key, for example in an instance built
    // by copying an empty map.
    return (CardEntity) arguments.get(StringDecoder.decode("GCnEs"));
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentMethodsMenuDialogFragmentArgs that = (PaymentMethodsMenuDialogFragmentArgs) object;
    // Instances whose maps differ in holding the key are unequal before the cards are compared.
    if (arguments.containsKey(StringDecoder.decode("GCnE0")) != that.arguments.containsKey(StringDecoder.decode("GCnE0"))) {
      return false;
    }
    if (getSelectedPaymentMethod() != null ? !getSelectedPaymentMethod().equals(that.getSelectedPaymentMethod()) : that.getSelectedPaymentMethod() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Only the card feeds the hash: with no card, result is 31 * 1 + 0 = 31; otherwise it is 31
    // plus the card's own hashCode.
    result = 31 * result + (getSelectedPaymentMethod() != null ? getSelectedPaymentMethod().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public String toString() {
    return StringDecoder.decode("GCnES") + getSelectedPaymentMethod()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey(StringDecoder.decode("GCnEd"))) {
      CardEntity selectedPaymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnEd"));
      // A null value also takes the Parcelable branch, because Parcelable.class.cast(null) returns
      // null, so the key is written with a null value.
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || selectedPaymentMethod == null) {
        __result.putParcelable(StringDecoder.decode("GCnEd"), Parcelable.class.cast(selectedPaymentMethod));
      } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
        __result.putSerializable(StringDecoder.decode("GCnEd"), Serializable.class.cast(selectedPaymentMethod));
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnEI"));
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Uses the same branch order as toBundle; the key is left out entirely when the map lacks it.
    if (arguments.containsKey(StringDecoder.decode("GCnEv"))) {
      CardEntity selectedPaymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnEv"));
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || selectedPaymentMethod == null) {
        __result.set(StringDecoder.decode("GCnEv"), Parcelable.class.cast(selectedPaymentMethod));
      } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
        __result.set(StringDecoder.decode("GCnEv"), Serializable.class.cast(selectedPaymentMethod));
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnEr"));
      }
    }
    return __result;
  }

  /**
   * Mutable holder for the argument map; build() copies it into a new args instance, so one
   * Builder can produce several independent results.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaymentMethodsMenuDialogFragmentArgs original) {
      // Starts from every entry of an existing instance, so only the setters called afterwards
      // change the new result.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CardEntity selectedPaymentMethod) {
      if (selectedPaymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmp"));
      }
      this.arguments.put(StringDecoder.decode("GCnmO"), selectedPaymentMethod);
    }

    @NonNull
    public PaymentMethodsMenuDialogFragmentArgs build() {
      PaymentMethodsMenuDialogFragmentArgs result = new PaymentMethodsMenuDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedPaymentMethod(@NonNull CardEntity selectedPaymentMethod) {
      if (selectedPaymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnmq"));
      }
      // Replaces any earlier card and returns this, so calls can be chained before build().
      this.arguments.put(StringDecoder.decode("GCnmn"), selectedPaymentMethod);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CardEntity getSelectedPaymentMethod() {
      // Reads the Builder's current map, reflecting the last setter call or the constructor's
      // card.
      return (CardEntity) arguments.get(StringDecoder.decode("GCnmN"));
    }
  }
}
