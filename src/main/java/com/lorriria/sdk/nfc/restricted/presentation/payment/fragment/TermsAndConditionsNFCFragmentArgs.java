/*
 * Holds three navigation arguments (a CardEntity, a CheckEligibilityResultNFC and a String) in one
 * raw HashMap and moves them between that map, an Android Bundle and a SavedStateHandle.
 * fromBundle and fromSavedStateHandle treat all three as required: a missing key or a null value
 * throws IllegalArgumentException. toBundle and toSavedStateHandle write back only the entries the
 * map holds. The nested Builder fills its own map and rejects nulls, and build copies that map
 * into a new instance. equals, hashCode and toString read every value through the getters.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;
import com.lorriria.sdk.nfc.restricted.presentation.model.CheckEligibilityResultNFC;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class TermsAndConditionsNFCFragmentArgs implements NavArgs {
  /**
   * Raw-typed map, so every value comes back as Object and each getter casts it to the declared
   * type.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which then fill the map directly through
   * __result.arguments.
   */
  private TermsAndConditionsNFCFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TermsAndConditionsNFCFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so a later change to the builder's map does not reach this
    // instance. The stored values are still shared references.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static TermsAndConditionsNFCFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TermsAndConditionsNFCFragmentArgs __result = new TermsAndConditionsNFCFragmentArgs();
    // Setting this class's loader before any read lets the Bundle unmarshal the custom CardEntity
    // and CheckEligibilityResultNFC values. Without it, unparcelling those types can fail.
    bundle.setClassLoader(TermsAndConditionsNFCFragmentArgs.class.getClassLoader());
    if (bundle.containsKey(StringDecoder.decode("GCntM"))) {
      // The test runs on the class, not on the value. If CardEntity implemented neither interface,
      // every call that finds the key would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || Serializable.class.isAssignableFrom(CardEntity.class)) {
        CardEntity paymentMethod = (CardEntity) bundle.get(StringDecoder.decode("GCntM"));
        // A key that is present but mapped to null is rejected just like a missing key, so the
        // argument has no default.
        if (paymentMethod == null) {
          throw new IllegalArgumentException(StringDecoder.decode("GCntI"));
        }
        __result.arguments.put(StringDecoder.decode("GCntM"), paymentMethod);
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCntY"));
      }
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCntv"));
    }
    // The eligibility result follows the same pattern: class check, raw bundle.get plus a cast,
    // then a null check.
    if (bundle.containsKey(StringDecoder.decode("GCntz"))) {
      if (Parcelable.class.isAssignableFrom(CheckEligibilityResultNFC.class) || Serializable.class.isAssignableFrom(CheckEligibilityResultNFC.class)) {
        CheckEligibilityResultNFC checkEligibilityResult = (CheckEligibilityResultNFC) bundle.get(StringDecoder.decode("GCntz"));
        if (checkEligibilityResult == null) {
          throw new IllegalArgumentException(StringDecoder.decode("GCnts"));
        }
        __result.arguments.put(StringDecoder.decode("GCntz"), checkEligibilityResult);
      } else {
        throw new UnsupportedOperationException(CheckEligibilityResultNFC.class.getName() + StringDecoder.decode("GCntY"));
      }
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCntd"));
    }
    // The String argument needs no class check because it is read with getString.
    if (bundle.containsKey(StringDecoder.decode("GCntC"))) {
      String encryptedCvv;
      encryptedCvv = bundle.getString(StringDecoder.decode("GCntC"));
      if (encryptedCvv == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCntR"));
      }
      __result.arguments.put(StringDecoder.decode("GCntC"), encryptedCvv);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnt0"));
    }
    // Reached only after all three values pass, so a failure never yields a partly filled object.
    return __result;
  }

  @NonNull
  public static TermsAndConditionsNFCFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // There is no class-loader step and no Parcelable or Serializable test here. Each value is
    // returned by the handle's generic get, so a stored value of the wrong type throws
    // ClassCastException at the assignment.
    TermsAndConditionsNFCFragmentArgs __result = new TermsAndConditionsNFCFragmentArgs();
    if (savedStateHandle.contains(StringDecoder.decode("GCntr"))) {
      CardEntity paymentMethod = savedStateHandle.get(StringDecoder.decode("GCntr"));
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCntQ"));
      }
      __result.arguments.put(StringDecoder.decode("GCntr"), paymentMethod);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnta"));
    }
    if (savedStateHandle.contains(StringDecoder.decode("GCntS"))) {
      CheckEligibilityResultNFC checkEligibilityResult = savedStateHandle.get(StringDecoder.decode("GCntS"));
      if (checkEligibilityResult == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnt8"));
      }
      __result.arguments.put(StringDecoder.decode("GCntS"), checkEligibilityResult);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCntH"));
    }
    if (savedStateHandle.contains(StringDecoder.decode("GCnto"))) {
      String encryptedCvv;
      encryptedCvv = savedStateHandle.get(StringDecoder.decode("GCnto"));
      if (encryptedCvv == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnt5"));
      }
      __result.arguments.put(StringDecoder.decode("GCnto"), encryptedCvv);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCntb"));
    }
    return __result;
  }

  @Nullable
  public CardEntity getPaymentMethod() {
    // Marked @Nullable, yet the factories and the Builder reject null values. A null result
    // therefore comes only from a key the map does not hold.
    return (CardEntity) arguments.get(StringDecoder.decode("GCntp"));
  }

  @Nullable
  public CheckEligibilityResultNFC getCheckEligibilityResult() {
    return (CheckEligibilityResultNFC) arguments.get(StringDecoder.decode("GCnt3"));
  }

  @Nullable
  public String getEncryptedCvv() {
    return (String) arguments.get(StringDecoder.decode("GCntO"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only entries the map holds are written, so a key absent from the map is also absent from the
    // Bundle.
    if (arguments.containsKey(StringDecoder.decode("GCntN"))) {
      CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCntN"));
      // The branch is chosen by the class's interfaces. The null clause sends a null value down
      // the Parcelable path, because Parcelable.class.cast(null) returns null. The Serializable
      // path runs only when CardEntity is Serializable but not Parcelable.
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
        __result.putParcelable(StringDecoder.decode("GCntN"), (Parcelable) Parcelable.class.cast(paymentMethod));
      } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
        __result.putSerializable(StringDecoder.decode("GCntN"), (Serializable) Serializable.class.cast(paymentMethod));
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCntn"));
      }
    }
    if (arguments.containsKey(StringDecoder.decode("GCntq"))) {
      CheckEligibilityResultNFC checkEligibilityResult = (CheckEligibilityResultNFC) arguments.get(StringDecoder.decode("GCntq"));
      if (Parcelable.class.isAssignableFrom(CheckEligibilityResultNFC.class) || checkEligibilityResult == null) {
        __result.putParcelable(StringDecoder.decode("GCntq"), (Parcelable) Parcelable.class.cast(checkEligibilityResult));
      } else if (Serializable.class.isAssignableFrom(CheckEligibilityResultNFC.class)) {
        __result.putSerializable(StringDecoder.decode("GCntq"), (Serializable) Serializable.class.cast(checkEligibilityResult));
      } else {
        throw new UnsupportedOperationException(CheckEligibilityResultNFC.class.getName() + StringDecoder.decode("GCntn"));
      }
    }
    // Written with putString as is; this method adds no null check.
    if (arguments.containsKey(StringDecoder.decode("GCntP"))) {
      String encryptedCvv;
      encryptedCvv = (String) arguments.get(StringDecoder.decode("GCntP"));
      __result.putString(StringDecoder.decode("GCntP"), (String) encryptedCvv);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Starts from an empty handle and uses the same Parcelable, then Serializable, then throw
    // order as toBundle, with set in place of the put calls.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("GCntl"))) {
      CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCntl"));
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
        __result.set(StringDecoder.decode("GCntl"), (Parcelable) Parcelable.class.cast(paymentMethod));
      } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
        __result.set(StringDecoder.decode("GCntl"), (Serializable) Serializable.class.cast(paymentMethod));
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnt2"));
      }
    }
    if (arguments.containsKey(StringDecoder.decode("GCnt4"))) {
      CheckEligibilityResultNFC checkEligibilityResult = (CheckEligibilityResultNFC) arguments.get(StringDecoder.decode("GCnt4"));
      if (Parcelable.class.isAssignableFrom(CheckEligibilityResultNFC.class) || checkEligibilityResult == null) {
        __result.set(StringDecoder.decode("GCnt4"), (Parcelable) Parcelable.class.cast(checkEligibilityResult));
      } else if (Serializable.class.isAssignableFrom(CheckEligibilityResultNFC.class)) {
        __result.set(StringDecoder.decode("GCnt4"), (Serializable) Serializable.class.cast(checkEligibilityResult));
      } else {
        throw new UnsupportedOperationException(CheckEligibilityResultNFC.class.getName() + StringDecoder.decode("GCnt2"));
      }
    }
    if (arguments.containsKey(StringDecoder.decode("GCnt1"))) {
      String encryptedCvv;
      encryptedCvv = (String) arguments.get(StringDecoder.decode("GCnt1"));
      __result.set(StringDecoder.decode("GCnt1"), (String) encryptedCvv);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals an instance of
    // this class.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    TermsAndConditionsNFCFragmentArgs that = (TermsAndConditionsNFCFragmentArgs) object;
    // Key presence is compared before the value. An entry stored as null and a missing entry
    // return the same null from the getter, but they still compare unequal here.
    if (arguments.containsKey(StringDecoder.decode("GCnty")) != that.arguments.containsKey(StringDecoder.decode("GCnty"))) {
      return false;
    }
    if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("GCntF")) != that.arguments.containsKey(StringDecoder.decode("GCntF"))) {
      return false;
    }
    if (getCheckEligibilityResult() != null ? !getCheckEligibilityResult().equals(that.getCheckEligibilityResult()) : that.getCheckEligibilityResult() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("GCntX")) != that.arguments.containsKey(StringDecoder.decode("GCntX"))) {
      return false;
    }
    if (getEncryptedCvv() != null ? !getEncryptedCvv().equals(that.getEncryptedCvv()) : that.getEncryptedCvv() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three getter hashes with the usual multiply-by-31 step, using 0 for null. With all
    // three null: 1 becomes 31, then 961, then 29791.
    int result = 1;
    result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
    result = 31 * result + (getCheckEligibilityResult() != null ? getCheckEligibilityResult().hashCode() : 0);
    result = 31 * result + (getEncryptedCvv() != null ? getEncryptedCvv().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Concatenates all three getter results, including the String value as stored. A null prints
    // as "null".
    return StringDecoder.decode("GCnt9") + getPaymentMethod()
        + StringDecoder.decode("GCntw") + getCheckEligibilityResult()
        + StringDecoder.decode("GCntU") + getEncryptedCvv()
        + "}";
  }

  /**
   * Collects arguments in its own map so that callers can create or change a set of arguments
   * before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Checks run in the order paymentMethod, checkEligibilityResult, encryptedCvv. The first null
     * throws, and the partly filled builder is never returned.
     */
    @SuppressWarnings("unchecked")
    public Builder(@Nullable CardEntity paymentMethod,
        @Nullable CheckEligibilityResultNFC checkEligibilityResult,
        @Nullable String encryptedCvv) {
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnuZ"));
      }
      this.arguments.put(StringDecoder.decode("GCnuf"), paymentMethod);
      if (checkEligibilityResult == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnuu"));
      }
      this.arguments.put(StringDecoder.decode("GCnut"), checkEligibilityResult);
      if (encryptedCvv == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnuT"));
      }
      this.arguments.put(StringDecoder.decode("GCnuG"), encryptedCvv);
    }

    public Builder(@NonNull TermsAndConditionsNFCFragmentArgs original) {
      // Copies the original's entries, so setter calls on this builder do not change the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TermsAndConditionsNFCFragmentArgs build() {
      // The private constructor copies the map, so the builder can keep being changed and built
      // again. Each build returns an independent instance.
      TermsAndConditionsNFCFragmentArgs result = new TermsAndConditionsNFCFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPaymentMethod(@Nullable CardEntity paymentMethod) {
      // Setters reject null with IllegalArgumentException, replace any earlier value, and return
      // this for chaining.
      if (paymentMethod == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnuR"));
      }
      this.arguments.put(StringDecoder.decode("GCnuC"), paymentMethod);
      return this;
    }

    @NonNull
    public Builder setCheckEligibilityResult(@Nullable CheckEligibilityResultNFC checkEligibilityResult) {
      if (checkEligibilityResult == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnuM"));
      }
      this.arguments.put(StringDecoder.decode("GCnuD"), checkEligibilityResult);
      return this;
    }

    @NonNull
    public Builder setEncryptedCvv(@Nullable String encryptedCvv) {
      if (encryptedCvv == null) {
        throw new IllegalArgumentException(StringDecoder.decode("GCnuz"));
      }
      this.arguments.put(StringDecoder.decode("GCnuY"), encryptedCvv);
      return this;
    }

    @Nullable
    public CardEntity getPaymentMethod() {
      // Reads the builder's own map, showing values set so far rather than those of any built
      // instance.
      return (CardEntity) arguments.get(StringDecoder.decode("GCnuE"));
    }

    @Nullable
    public CheckEligibilityResultNFC getCheckEligibilityResult() {
      return (CheckEligibilityResultNFC) arguments.get(StringDecoder.decode("GCnum"));
    }

    @Nullable
    public String getEncryptedCvv() {
      return (String) arguments.get(StringDecoder.decode("GCnuj"));
    }
  }
}
