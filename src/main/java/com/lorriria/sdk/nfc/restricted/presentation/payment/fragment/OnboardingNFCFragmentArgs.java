/*
 * Carries the selected card id argument for the onboarding destination, stored in a map under a
 * key produced by StringDecoder. The static factories read it from a Bundle or a SavedStateHandle
 * and reject input where the key is missing. toBundle and toSavedStateHandle write it back, and
 * Builder builds instances from code. Every read and write computes its key through a separate
 * StringDecoder call, so those calls must all decode to the same text for lookups to match.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import java.util.HashMap;

public class OnboardingNFCFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OnboardingNFCFragmentArgs() {
  }

  private OnboardingNFCFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  public static OnboardingNFCFragmentArgs fromBundle(Bundle bundle) {
    OnboardingNFCFragmentArgs args = new OnboardingNFCFragmentArgs();
    bundle.setClassLoader(OnboardingNFCFragmentArgs.class.getClassLoader());
    // The key is decoded once and used for the presence check, the read and the store, so all
    // three use the same key text.
    String key = StringDecoder.decode("GCnj5");
    if (!bundle.containsKey(key)) {
      throw new IllegalArgumentException(StringDecoder.decode("GCnjb"));
    }
    // A value that is present but null is kept as null and not rejected. Only the key's absence
    // throws.
    String selectedCardId = bundle.getString(key);
    args.arguments.put(key, selectedCardId);
    return args;
  }

  public static OnboardingNFCFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OnboardingNFCFragmentArgs args = new OnboardingNFCFragmentArgs();
    String key = StringDecoder.decode("GCnj8");
    if (!savedStateHandle.contains(key)) {
      throw new IllegalArgumentException(StringDecoder.decode("GCnjH"));
    }
    String selectedCardId = (String) savedStateHandle.get(key);
    args.arguments.put(key, selectedCardId);
    return args;
  }

  @Override()
  public boolean equals(java.lang.Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      OnboardingNFCFragmentArgs that = (OnboardingNFCFragmentArgs) object;
      // Presence is checked first, so "key missing" and "key mapped to null" never compare equal.
      String key = StringDecoder.decode("GCnjQ");
      if (arguments.containsKey(key) != that.arguments.containsKey(key)) {
        return false;
      }
      if (getSelectedCardId() != null ? !getSelectedCardId().equals(that.getSelectedCardId())
          : that.getSelectedCardId() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  public String getSelectedCardId() {
    // The key is decoded separately here. If it differs from the key the factories stored under,
    // the lookup misses and returns null.
    return (String) arguments.get(StringDecoder.decode("GCnja"));
  }

  @Override()
  public int hashCode() {
    int result;
    if (getSelectedCardId() != null) {
      result = getSelectedCardId().hashCode();
    } else {
      result = 0;
    }
    // A null id ends up hashing to 31, and a non-null id adds 31 to its String hash.
    result += 31;
    return result;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // The key is written only when the map already holds it, so a Builder or factory value carries
    // over and nothing is invented.
    String key = StringDecoder.decode("GCnjy");
    if (arguments.containsKey(key)) {
      bundle.putString(key, (String) arguments.get(key));
    }
    return bundle;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle savedStateHandle = new SavedStateHandle();
    String key = StringDecoder.decode("GCnjF");
    if (arguments.containsKey(key)) {
      savedStateHandle.set(key, (String) arguments.get(key));
    }
    return savedStateHandle;
  }

  @Override()
  public String toString() {
    return new StringBuilder(StringDecoder.decode("GCnjX")).append(getSelectedCardId()).append("}").toString();
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(String selectedCardId) {
      // The constructor seeds the map with the id, so every built instance has the key, possibly
      // mapped to null.
      arguments.put(StringDecoder.decode("GCnup"), selectedCardId);
    }

    public Builder(com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.OnboardingNFCFragmentArgs original) {
      arguments.putAll(original.arguments);
    }

    public com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.OnboardingNFCFragmentArgs build() {
      return new OnboardingNFCFragmentArgs(arguments);
    }

    public String getSelectedCardId() {
      return (String) arguments.get(StringDecoder.decode("GCnuN"));
    }

    public com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.OnboardingNFCFragmentArgs.Builder setSelectedCardId(String selectedCardId) {
      arguments.put(StringDecoder.decode("GCnun"), selectedCardId);
      return this;
    }
  }
}
