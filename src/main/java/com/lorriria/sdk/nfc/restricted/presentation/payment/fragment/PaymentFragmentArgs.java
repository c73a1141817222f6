/*
 * Carries the selected digital card id argument for the payment destination, stored in a map under
 * a key produced by StringDecoder. The factories fromBundle and fromSavedStateHandle require the
 * key and copy its value in. toBundle and toSavedStateHandle copy it back out. Builder builds
 * instances from code. Each accessor decodes its key on its own, so matching lookups depend on
 * every decode call producing the same key text.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import java.util.HashMap;

public class PaymentFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PaymentFragmentArgs() {
  }

  private PaymentFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  public static PaymentFragmentArgs fromBundle(Bundle bundle) {
    // The no-argument constructor starts with an empty map, so this factory's put is the only way
    // the key gets in.
    PaymentFragmentArgs args = new PaymentFragmentArgs();
    bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
    String key = StringDecoder.decode("GCnu9");
    // Absence of the key is the only failure. The decoded message becomes the exception text.
    if (!bundle.containsKey(key)) {
      throw new IllegalArgumentException(StringDecoder.decode("GCnuw"));
    }
    // A key that is present with a null value passes the check above, and null is stored.
    String selectedDigitalCardId = bundle.getString(key);
    args.arguments.put(key, selectedDigitalCardId);
    return args;
  }

  public static PaymentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PaymentFragmentArgs args = new PaymentFragmentArgs();
    String key = StringDecoder.decode("GCnuU");
    if (!savedStateHandle.contains(key)) {
      throw new IllegalArgumentException(StringDecoder.decode("GCnu7"));
    }
    String selectedDigitalCardId = (String) savedStateHandle.get(key);
    args.arguments.put(key, selectedDigitalCardId);
    return args;
  }

  @Override()
  public boolean equals(java.lang.Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      PaymentFragmentArgs that = (PaymentFragmentArgs) object;
      // Presence on each side must match before the values are compared, so a key missing on one
      // side and mapped to null on the other counts as not equal.
      String key = StringDecoder.decode("GCnux");
      if (arguments.containsKey(key) != that.arguments.containsKey(key)) {
        return false;
      }
      if (getSelectedDigitalCardId() != null ? !getSelectedDigitalCardId().equals(that.getSelectedDigitalCardId())
          : that.getSelectedDigitalCardId() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  public String getSelectedDigitalCardId() {
    return (String) arguments.get(StringDecoder.decode("GCnuV"));
  }

  @Override()
  public int hashCode() {
    int result;
    if (getSelectedDigitalCardId() != null) {
      result = getSelectedDigitalCardId().hashCode();
    } else {
      result = 0;
    }
    // A null id hashes to 0 + 31 = 31, and any other id gives its String hash plus 31.
    result += 31;
    return result;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    String key = StringDecoder.decode("GCnuc");
    // If the key is missing, the Bundle is returned empty, and feeding it back into fromBundle
    // would throw.
    if (arguments.containsKey(key)) {
      bundle.putString(key, (String) arguments.get(key));
    }
    return bundle;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle savedStateHandle = new SavedStateHandle();
    String key = StringDecoder.decode("GCnuJ");
    if (arguments.containsKey(key)) {
      savedStateHandle.set(key, (String) arguments.get(key));
    }
    return savedStateHandle;
  }

  @Override()
  public String toString() {
    return new StringBuilder(StringDecoder.decode("GCnuA")).append(getSelectedDigitalCardId()).append("}").toString();
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Seeds the map with the id, even a null one, so build always produces an instance whose key
     * is present.
     */
    public Builder(String selectedDigitalCardId) {
      arguments.put(StringDecoder.decode("GCnj7"), selectedDigitalCardId);
    }

    public Builder(com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.PaymentFragmentArgs original) {
      arguments.putAll(original.arguments);
    }

    public com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.PaymentFragmentArgs build() {
      // The private constructor copies the map with putAll, so the built args are unaffected by
      // later builder setters.
      return new PaymentFragmentArgs(arguments);
    }

    public String getSelectedDigitalCardId() {
      return (String) arguments.get(StringDecoder.decode("GCnjx"));
    }

    public com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.PaymentFragmentArgs.Builder setSelectedDigitalCardId(String selectedDigitalCardId) {
      arguments.put(StringDecoder.decode("GCnjV"), selectedDigitalCardId);
      return this;
    }
  }
}
