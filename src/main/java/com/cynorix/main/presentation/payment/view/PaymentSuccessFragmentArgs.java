/*
 * Carries the arguments of the payment-success screen in one raw HashMap and converts them to and
 * from an Android Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle rebuild an
 * instance. They reject input whose payment entry is missing or null, or whose VISA payment data
 * entry is missing. A missing scratch-and-win or loyalty entry is stored as null. The Builder
 * collects the same values, and build() copies them into a new instance, which the getters,
 * equals, hashCode, toBundle and toSavedStateHandle then read. Every key except "visaPaymentData"
 * comes from a StringDecoder.decode call made at the point of use.
 */
package com.cynorix.main.presentation.payment.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.data.model.payments.VisaPaymentData;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;
import com.cynorix.main.presentation.model.scratchandwin.ScratchAndWinNavArg;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the four arguments read by the getters: payment, VISA payment data, scratch-and-win
 * argument and loyalty. Instances come from the two static factories or from Builder.build(),
 * since both constructors are private.
 */
public class PaymentSuccessFragmentArgs implements NavArgs {
  /**
   * Maps string keys to argument objects. Null values are stored on purpose, so containsKey can
   * tell an entry set to null from an entry that was never set, and equals compares key presence
   * as well as values.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the factories, which fill the map after construction.
   */
  private PaymentSuccessFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentSuccessFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries into this instance's own map, so later builder setter
    // calls do not change an instance that was already built. The value objects themselves are
    // shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentSuccessFragmentArgs fromBundle(Bundle bundle) {
    PaymentSuccessFragmentArgs __result = new PaymentSuccessFragmentArgs();
    // The class loader must be set before any get, so that values of the app's own Parcelable
    // classes can be unmarshalled. Without it, reading them from the Bundle may fail to find those
    // classes.
    bundle.setClassLoader(PaymentSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey(StringDecoder.decode("Gs7M1"))) {
      Payment payment;
      // The check is on the declared class, not on the value, so its result is fixed for a given
      // build. The UnsupportedOperationException branch runs only if Payment is neither Parcelable
      // nor Serializable.
      if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
        payment = (Payment) bundle.get(StringDecoder.decode("Gs7M1"));
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7M9"));
      }
      // Payment is required to be non-null. A key present with a null value throws here, and an
      // absent key throws in the else branch below.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7Mx"));
      }
      __result.arguments.put(StringDecoder.decode("Gs7M1"), payment);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7MV"));
    }
    // VISA payment data must be present as a key but may be null. Unlike the payment, its value is
    // never null-checked.
    if (bundle.containsKey("visaPaymentData")) {
      VisaPaymentData visaPaymentData;
      if (Parcelable.class.isAssignableFrom(VisaPaymentData.class) || Serializable.class.isAssignableFrom(VisaPaymentData.class)) {
        visaPaymentData = (VisaPaymentData) bundle.get("visaPaymentData");
      } else {
        throw new UnsupportedOperationException(VisaPaymentData.class.getName() + StringDecoder.decode("Gs7M9"));
      }
      __result.arguments.put("visaPaymentData", visaPaymentData);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7M7"));
    }
    // The scratch-and-win argument is optional. An absent key is stored as null, so the getter
    // returns null and the key still exists for toBundle.
    if (bundle.containsKey(StringDecoder.decode("Gs7Mw"))) {
      ScratchAndWinNavArg scratchAndWinArg;
      if (Parcelable.class.isAssignableFrom(ScratchAndWinNavArg.class) || Serializable.class.isAssignableFrom(ScratchAndWinNavArg.class)) {
        scratchAndWinArg = (ScratchAndWinNavArg) bundle.get(StringDecoder.decode("Gs7Mw"));
      } else {
        throw new UnsupportedOperationException(ScratchAndWinNavArg.class.getName() + StringDecoder.decode("Gs7M9"));
      }
      __result.arguments.put(StringDecoder.decode("Gs7Mw"), scratchAndWinArg);
    } else {
      __result.arguments.put(StringDecoder.decode("Gs7Mw"), null);
    }
    // The loyalty entry follows the same optional rule: an absent key becomes a stored null.
    if (bundle.containsKey(StringDecoder.decode("Gs7MU"))) {
      LoyaltyAcceptanceModel loyalty;
      if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        loyalty = (LoyaltyAcceptanceModel) bundle.get(StringDecoder.decode("Gs7MU"));
      } else {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7M9"));
      }
      __result.arguments.put(StringDecoder.decode("Gs7MU"), loyalty);
    } else {
      __result.arguments.put(StringDecoder.decode("Gs7MU"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentSuccessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PaymentSuccessFragmentArgs __result = new PaymentSuccessFragmentArgs();
    if (savedStateHandle.contains(StringDecoder.decode("Gs7Mc"))) {
      Payment payment;
      payment = savedStateHandle.get(StringDecoder.decode("Gs7Mc"));
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7Mi"));
      }
      __result.arguments.put(StringDecoder.decode("Gs7Mc"), payment);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7Mk"));
    }
    if (savedStateHandle.contains("visaPaymentData")) {
      VisaPaymentData visaPaymentData;
      visaPaymentData = savedStateHandle.get("visaPaymentData");
      __result.arguments.put("visaPaymentData", visaPaymentData);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("Gs7MB"));
    }
    if (savedStateHandle.contains(StringDecoder.decode("Gs7MJ"))) {
      ScratchAndWinNavArg scratchAndWinArg;
      scratchAndWinArg = savedStateHandle.get(StringDecoder.decode("Gs7MJ"));
      __result.arguments.put(StringDecoder.decode("Gs7MJ"), scratchAndWinArg);
    } else {
      __result.arguments.put(StringDecoder.decode("Gs7MJ"), null);
    }
    if (savedStateHandle.contains(StringDecoder.decode("Gs7MA"))) {
      LoyaltyAcceptanceModel loyalty;
      loyalty = savedStateHandle.get(StringDecoder.decode("Gs7MA"));
      __result.arguments.put(StringDecoder.decode("Gs7MA"), loyalty);
    } else {
      __result.arguments.put(StringDecoder.decode("Gs7MA"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public LoyaltyAcceptanceModel getLoyalty() {
    // A getter returns null when its key is absent or holds null. The same pattern applies to the
    // other getters.
    return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7MW"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Payment getPayment() {
    // Marked NonNull but not checked here. It relies on the factories and the Builder refusing a
    // null payment.
    return (Payment) arguments.get(StringDecoder.decode("Gs7Me"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ScratchAndWinNavArg getScratchAndWinArg() {
    return (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7Mg"));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public VisaPaymentData getVisaPaymentData() {
    return (VisaPaymentData) arguments.get("visaPaymentData");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Combines the four values with the usual multiply-by-31 scheme in the fixed order payment,
    // VISA data, scratch-and-win, loyalty, and a null value adds 0. For example, if all four are
    // null the result runs 1, 31, 961, 29791, 923521. Values that are equal under equals give the
    // same hash.
    int __result = 1;
    __result = 31 * __result + (getPayment() != null ? getPayment().hashCode() : 0);
    __result = 31 * __result + (getVisaPaymentData() != null ? getVisaPaymentData().hashCode() : 0);
    __result = 31 * __result + (getScratchAndWinArg() != null ? getScratchAndWinArg().hashCode() : 0);
    __result = 31 * __result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Payment and VISA data are written only when their keys exist. Scratch-and-win and loyalty
    // are written as null when absent, so the resulting Bundle always holds those two keys.
    Bundle __result = new Bundle();
    if (arguments.containsKey(StringDecoder.decode("Gs7MK"))) {
      Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7MK"));
      // A null value is routed to putParcelable, because Parcelable.class.cast(null) returns null.
      // That keeps null from falling through to the Serializable or exception branches.
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.putParcelable(StringDecoder.decode("Gs7MK"), (Parcelable) Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7MK"), (Serializable) Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7Yf"));
      }
    }
    // An instance made by the Builder always has this key, even when its value is null. toBundle
    // therefore writes it, and a later fromBundle, which requires the "visaPaymentData" key,
    // accepts the result.
    if (arguments.containsKey("visaPaymentData")) {
      VisaPaymentData visaPaymentData = (VisaPaymentData) arguments.get("visaPaymentData");
      if (Parcelable.class.isAssignableFrom(VisaPaymentData.class) || visaPaymentData == null) {
        __result.putParcelable("visaPaymentData", (Parcelable) Parcelable.class.cast(visaPaymentData));
      } else if (Serializable.class.isAssignableFrom(VisaPaymentData.class)) {
        __result.putSerializable("visaPaymentData", (Serializable) Serializable.class.cast(visaPaymentData));
      } else {
        throw new UnsupportedOperationException(VisaPaymentData.class.getName() + StringDecoder.decode("Gs7Yf"));
      }
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7Yt"))) {
      ScratchAndWinNavArg scratchAndWinArg = (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7Yt"));
      if (Parcelable.class.isAssignableFrom(ScratchAndWinNavArg.class) || scratchAndWinArg == null) {
        __result.putParcelable(StringDecoder.decode("Gs7Yt"), (Parcelable) Parcelable.class.cast(scratchAndWinArg));
      } else if (Serializable.class.isAssignableFrom(ScratchAndWinNavArg.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7Yt"), (Serializable) Serializable.class.cast(scratchAndWinArg));
      } else {
        throw new UnsupportedOperationException(ScratchAndWinNavArg.class.getName() + StringDecoder.decode("Gs7Yf"));
      }
    } else {
      // Writes an explicit null so the key is present for fromBundle's optional-entry handling.
      __result.putSerializable(StringDecoder.decode("Gs7Yt"), null);
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7YG"))) {
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7YG"));
      if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
        __result.putParcelable(StringDecoder.decode("Gs7YG"), (Parcelable) Parcelable.class.cast(loyalty));
      } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        __result.putSerializable(StringDecoder.decode("Gs7YG"), (Serializable) Serializable.class.cast(loyalty));
      } else {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7Yf"));
      }
    } else {
      __result.putSerializable(StringDecoder.decode("Gs7YG"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, using SavedStateHandle.set in place of the typed Bundle puts. The same
    // branch order applies: Parcelable or null first, then Serializable, then
    // UnsupportedOperationException.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("Gs7YT"))) {
      Payment payment = (Payment) arguments.get(StringDecoder.decode("Gs7YT"));
      if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
        __result.set(StringDecoder.decode("Gs7YT"), (Parcelable) Parcelable.class.cast(payment));
      } else if (Serializable.class.isAssignableFrom(Payment.class)) {
        __result.set(StringDecoder.decode("Gs7YT"), (Serializable) Serializable.class.cast(payment));
      } else {
        throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("Gs7Yu"));
      }
    }
    if (arguments.containsKey("visaPaymentData")) {
      VisaPaymentData visaPaymentData = (VisaPaymentData) arguments.get("visaPaymentData");
      if (Parcelable.class.isAssignableFrom(VisaPaymentData.class) || visaPaymentData == null) {
        __result.set("visaPaymentData", (Parcelable) Parcelable.class.cast(visaPaymentData));
      } else if (Serializable.class.isAssignableFrom(VisaPaymentData.class)) {
        __result.set("visaPaymentData", (Serializable) Serializable.class.cast(visaPaymentData));
      } else {
        throw new UnsupportedOperationException(VisaPaymentData.class.getName() + StringDecoder.decode("Gs7Yu"));
      }
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7YZ"))) {
      ScratchAndWinNavArg scratchAndWinArg = (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7YZ"));
      if (Parcelable.class.isAssignableFrom(ScratchAndWinNavArg.class) || scratchAndWinArg == null) {
        __result.set(StringDecoder.decode("Gs7YZ"), (Parcelable) Parcelable.class.cast(scratchAndWinArg));
      } else if (Serializable.class.isAssignableFrom(ScratchAndWinNavArg.class)) {
        __result.set(StringDecoder.decode("Gs7YZ"), (Serializable) Serializable.class.cast(scratchAndWinArg));
      } else {
        throw new UnsupportedOperationException(ScratchAndWinNavArg.class.getName() + StringDecoder.decode("Gs7Yu"));
      }
    } else {
      // Stores null under the key when the scratch-and-win entry is absent, keeping it readable
      // through contains.
      __result.set(StringDecoder.decode("Gs7YZ"), null);
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7Ym"))) {
      LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7Ym"));
      if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
        __result.set(StringDecoder.decode("Gs7Ym"), (Parcelable) Parcelable.class.cast(loyalty));
      } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
        __result.set(StringDecoder.decode("Gs7Ym"), (Serializable) Serializable.class.cast(loyalty));
      } else {
        throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("Gs7Yu"));
      }
    } else {
      __result.set(StringDecoder.decode("Gs7Ym"), null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    // Identity short-circuit. The class comparison that follows means an instance of any other
    // class, including null, is never equal.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentSuccessFragmentArgs that = (PaymentSuccessFragmentArgs) object;
    // For each argument, key presence is compared first and then the value, using a null-safe
    // equals. Two instances where one lacks a key and the other maps it to null are therefore not
    // equal, even though their getters both return null.
    if (arguments.containsKey(StringDecoder.decode("Gs7M6")) != that.arguments.containsKey(StringDecoder.decode("Gs7M6"))) {
      return false;
    }
    if (getPayment() != null ? !getPayment().equals(that.getPayment()) : that.getPayment() != null) {
      return false;
    }
    if (arguments.containsKey("visaPaymentData") != that.arguments.containsKey("visaPaymentData")) {
      return false;
    }
    if (getVisaPaymentData() != null ? !getVisaPaymentData().equals(that.getVisaPaymentData()) : that.getVisaPaymentData() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7ML")) != that.arguments.containsKey(StringDecoder.decode("Gs7ML"))) {
      return false;
    }
    if (getScratchAndWinArg() != null ? !getScratchAndWinArg().equals(that.getScratchAndWinArg()) : that.getScratchAndWinArg() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("Gs7Mh")) != that.arguments.containsKey(StringDecoder.decode("Gs7Mh"))) {
      return false;
    }
    if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty()) : that.getLoyalty() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Concatenates decoded label strings with each getter's value. A null value prints as "null"
    // through string concatenation, so this never throws on missing optional entries.
    return StringDecoder.decode("Gs7Yj") + getPayment() + StringDecoder.decode("Gs7YE") + getVisaPaymentData() + StringDecoder.decode("Gs7YD") + getScratchAndWinArg() + StringDecoder.decode("Gs7YM") + getLoyalty()
        + "}";
  }

  /**
   * Mutable collector for the arguments. Start either from a required payment plus VISA data, or
   * from a copy of an existing instance. The setters return this for chaining, and build()
   * snapshots the current map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Payment payment, @Nullable VisaPaymentData visaPaymentData) {
      // NonNull is only an annotation, so the null check enforces at run time the same rule that
      // fromBundle applies.
      if (payment == null) {
        throw new IllegalArgumentException(StringDecoder.decode("Gs7v3"));
      }
      this.arguments.put(StringDecoder.decode("Gs7vX"), payment);
      // Always puts the key, even for a null value, so the built instance passes fromBundle's VISA
      // presence check after a toBundle round trip.
      this.arguments.put("visaPaymentData", visaPaymentData);
    }

    @SuppressWarnings("unchecked")
    public Builder(PaymentSuccessFragmentArgs original) {
      // Copies the original's entries into the builder's own map, so later setter calls never
      // modify the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentSuccessFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed or reused without
      // affecting instances already built.
      PaymentSuccessFragmentArgs result = new PaymentSuccessFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("Gs7vO"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Payment getPayment() {
      // Returns whatever payment was stored. Both constructor paths and setPayment keep it
      // non-null, unless the original passed to the copy constructor lacked the key.
      return (Payment) arguments.get(StringDecoder.decode("Gs7vp"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ScratchAndWinNavArg getScratchAndWinArg() {
      return (ScratchAndWinNavArg) arguments.get(StringDecoder.decode("Gs7vN"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public VisaPaymentData getVisaPaymentData() {
      return (VisaPaymentData) arguments.get("visaPaymentData");
    }

    @NonNull
    public Builder setLoyalty(@Nullable LoyaltyAcceptanceModel loyalty) {
      // Accepts null and stores the key with a null value, which toBundle writes out like any
      // other value.
      this.arguments.put(StringDecoder.decode("Gs7vn"), loyalty);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPayment(@NonNull Payment payment) {
      if (payment == null) {
        // Rejects null in the same way as the constructor, so a payment once set can never be
        // cleared through the setter.
        throw new IllegalArgumentException(StringDecoder.decode("Gs7vP"));
      }
      this.arguments.put(StringDecoder.decode("Gs7vq"), payment);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setScratchAndWinArg(@Nullable ScratchAndWinNavArg scratchAndWinArg) {
      // Null is allowed and kept as a present key, which matters for equals against an instance
      // where the key is absent.
      this.arguments.put(StringDecoder.decode("Gs7vl"), scratchAndWinArg);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setVisaPaymentData(@Nullable VisaPaymentData visaPaymentData) {
      // Allows null, matching the Nullable constructor parameter. The key stays present, so the
      // round trip through toBundle and fromBundle still succeeds.
      this.arguments.put("visaPaymentData", visaPaymentData);
      return this;
    }
  }
}
