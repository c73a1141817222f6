/*
 * Carries the single string argument, stored under the key "tshCardId", for the
 * new-default-contactless destination. It is read from a Bundle or a SavedStateHandle, kept in a
 * private map, and written back to either form. Instances are created only by the two static
 * factories or by Builder.build, because both constructors are private. Equality and hashing
 * depend only on that one value, so two instances read from different sources compare equal when
 * they hold the same id.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.strings.StringDecoder;

import java.util.HashMap;

public class NewDefaultContactlessFragmentArgs implements NavArgs {
  /**
   * Keeps the argument keyed by name, so "key absent" and "key present with a null value" stay
   * different states. equals and toBundle both rely on that difference.
   */
  private final HashMap arguments = new HashMap();

  private NewDefaultContactlessFragmentArgs() {
  }

  private NewDefaultContactlessFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  public static NewDefaultContactlessFragmentArgs fromBundle(Bundle bundle) {
    NewDefaultContactlessFragmentArgs args = new NewDefaultContactlessFragmentArgs();
    // The class loader is set before any read, so the Bundle can unparcel its contents using this
    // library's classes.
    bundle.setClassLoader(NewDefaultContactlessFragmentArgs.class.getClassLoader());
    // The argument is required. A missing key fails fast, but a key that is present with a null
    // value is accepted and stored as null.
    if (!bundle.containsKey("tshCardId")) {
      throw new IllegalArgumentException(StringDecoder.decode("GCnmP"));
    }
    String tshCardId = bundle.getString("tshCardId");
    args.arguments.put("tshCardId", tshCardId);
    return args;
  }

  public static NewDefaultContactlessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    NewDefaultContactlessFragmentArgs args = new NewDefaultContactlessFragmentArgs();
    if (!savedStateHandle.contains("tshCardId")) {
      throw new IllegalArgumentException(StringDecoder.decode("GCnml"));
    }
    String tshCardId = (String) savedStateHandle.get("tshCardId");
    args.arguments.put("tshCardId", tshCardId);
    return args;
  }

  @Override()
  public boolean equals(java.lang.Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      NewDefaultContactlessFragmentArgs that = (NewDefaultContactlessFragmentArgs) object;
      // Presence is compared before value, so an instance holding the key with null differs from
      // one that lacks the key entirely.
      if (arguments.containsKey("tshCardId") != that.arguments.containsKey("tshCardId")) {
        return false;
      }
      if (getTshCardId() != null ? !getTshCardId().equals(that.getTshCardId()) : that.getTshCardId() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  public String getTshCardId() {
    return (String) arguments.get("tshCardId");
  }

  @Override()
  public int hashCode() {
    int result;
    if (getTshCardId() != null) {
      result = getTshCardId().hashCode();
    } else {
      result = 0;
    }
    // Because 31 is added afterwards, a null id hashes to 31 rather than 0. An id whose String
    // hash is 5 gives 36.
    result += 31;
    return result;
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // The key is written only when it is present in the map, so a round trip through fromBundle
    // keeps the "required" check meaningful.
    if (arguments.containsKey("tshCardId")) {
      bundle.putString("tshCardId", (String) arguments.get("tshCardId"));
    }
    return bundle;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle savedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("tshCardId")) {
      savedStateHandle.set("tshCardId", (String) arguments.get("tshCardId"));
    }
    return savedStateHandle;
  }

  @Override()
  public String toString() {
    return new StringBuilder(StringDecoder.decode("GCnm2")).append(getTshCardId()).append("}").toString();
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(String tshCardId) {
      arguments.put("tshCardId", tshCardId);
    }

    public Builder(com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.NewDefaultContactlessFragmentArgs original) {
      // Copies the original's map, so edits made through this builder never reach the source
      // instance.
      arguments.putAll(original.arguments);
    }

    public com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.NewDefaultContactlessFragmentArgs build() {
      // The private constructor runs putAll into a fresh map, so later setter calls on this
      // builder do not change args that were already built.
      return new NewDefaultContactlessFragmentArgs(arguments);
    }

    public String getTshCardId() {
      return (String) arguments.get("tshCardId");
    }

    public com.lorriria.sdk.nfc.restricted.presentation.payment.fragment.NewDefaultContactlessFragmentArgs.Builder setTshCardId(String tshCardId) {
      arguments.put("tshCardId", tshCardId);
      return this;
    }
  }
}
