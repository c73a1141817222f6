/*
 * Holds the navigation arguments for a CVV screen, an optional card entity and a selected card id,
 * in one raw HashMap whose keys come from StringDecoder.decode. Instances are made by fromBundle,
 * fromSavedStateHandle or the nested Builder, and are written back out through toBundle or
 * toSavedStateHandle; the getters read the same map. Both factory methods store null for a missing
 * card but throw IllegalArgumentException when the card id key is missing. equals and hashCode
 * compare key presence and the two values with null-aware checks.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class CvvNFCFragmentArgs implements NavArgs {
  /**
   * Single store for every argument; it is a raw map so a CardEntity and a String can share it,
   * and the annotation silences the unchecked puts.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factory methods, which fill the map themselves after construction.
   */
  private CvvNFCFragmentArgs() {
  }

  /**
   * Copies the mappings into this object's own map, so later puts on the Builder's map do not
   * change an instance it already built.
   */
  private CvvNFCFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the arguments handed over by the navigation library when the fragment is created.
   */
  @SuppressWarnings("unchecked")
  public static CvvNFCFragmentArgs fromBundle(Bundle bundle) {
    CvvNFCFragmentArgs __result = new CvvNFCFragmentArgs();
    // Setting this class loader before any read lets the bundle find CardEntity when it unmarshals
    // it; reading first could fail to resolve the class.
    bundle.setClassLoader(CvvNFCFragmentArgs.class.getClassLoader());
    String key = StringDecoder.decode("GCnGG");
    // The card is optional: without its key, null is stored so the map still has an entry for it.
    if (bundle.containsKey(key)) {
      CardEntity paymentMethod = null;
      // This check runs at run time; a type that is neither Parcelable nor Serializable could
      // never have been put in a bundle, so the call fails with UnsupportedOperationException
      // instead.
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || Serializable.class.isAssignableFrom(CardEntity.class)) {
        paymentMethod = (CardEntity) bundle.get(key);
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnGT"));
      }
      __result.arguments.put(key, paymentMethod);
    } else {
      __result.arguments.put(key, null);
    }
    // The card id is required: a missing key aborts with IllegalArgumentException, while a key
    // present with a null value is accepted.
    if (bundle.containsKey(StringDecoder.decode("GCnGu"))) {
      String selectedCardId;
      selectedCardId = bundle.getString(StringDecoder.decode("GCnGu"));
      __result.arguments.put(StringDecoder.decode("GCnGu"), selectedCardId);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnGZ"));
    }
    return __result;
  }

  /**
   * Same rules as fromBundle, but with no class-loader step and no type check; the card value is
   * cast directly, so a value of another type raises ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public static CvvNFCFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    CvvNFCFragmentArgs __result = new CvvNFCFragmentArgs();
    String key = StringDecoder.decode("GCnGm");
    if (savedStateHandle.contains(key)) {
      CardEntity paymentMethod = (CardEntity) savedStateHandle.get(key);
      __result.arguments.put(key, paymentMethod);
    } else {
      __result.arguments.put(key, null);
    }
    String idKey = StringDecoder.decode("GCnGj");
    if (savedStateHandle.contains(idKey)) {
      String selectedCardId;
      selectedCardId = (String) savedStateHandle.get(idKey);
      __result.arguments.put(idKey, selectedCardId);
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("GCnGE"));
    }
    return __result;
  }

  /**
   * Returns null both when null was stored and when the key is absent.
   */
  @SuppressWarnings("unchecked")
  public CardEntity getPaymentMethod() {
    return (CardEntity) arguments.get(StringDecoder.decode("GCnGY"));
  }

  @SuppressWarnings("unchecked")
  public String getSelectedCardId() {
    return (String) arguments.get(StringDecoder.decode("GCnGz"));
  }

  /**
   * Compares key presence and then value for each argument, with null counting as equal to null.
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
    CvvNFCFragmentArgs that = (CvvNFCFragmentArgs) object;
    if (arguments.containsKey(StringDecoder.decode("GCnGD")) != that.arguments.containsKey(StringDecoder.decode("GCnGD"))) {
      return false;
    }
    if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
      return false;
    }
    if (arguments.containsKey(StringDecoder.decode("GCnGM")) != that.arguments.containsKey(StringDecoder.decode("GCnGM"))) {
      return false;
    }
    if (getSelectedCardId() != null ? !getSelectedCardId().equals(that.getSelectedCardId()) : that.getSelectedCardId() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the usual 31-based fold with 0 for null; with both values null the result is 31 * (31 * 1
   * + 0) + 0 = 961.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
    result = 31 * result + (getSelectedCardId() != null ? getSelectedCardId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return StringDecoder.decode("GCnGv")
        + getPaymentMethod()
        + StringDecoder.decode("GCnGr")
        + getSelectedCardId()
        + "}";
  }

  /**
   * Builds a new Bundle on each call from the map's current contents.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey(StringDecoder.decode("GCnGC"))) {
      CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnGC"));
      // putParcelable is taken when CardEntity is Parcelable or the value is null, since a null
      // fits either put; putSerializable is used only for a non-null value of a Serializable-only
      // type.
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
        __result.putParcelable(StringDecoder.decode("GCnGC"), (Parcelable) Parcelable.class.cast(paymentMethod));
      } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
        __result.putSerializable(StringDecoder.decode("GCnGC"), (Serializable) Serializable.class.cast(paymentMethod));
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnGR"));
      }
    } else {
      __result.putSerializable(StringDecoder.decode("GCnGC"), null);
    }
    // The card id is written only when its key is in the map.
    if (arguments.containsKey(StringDecoder.decode("GCnG0"))) {
      String selectedCardId = (String) arguments.get(StringDecoder.decode("GCnG0"));
      __result.putString(StringDecoder.decode("GCnG0"), selectedCardId);
    }
    return __result;
  }

  /**
   * Mirrors toBundle, but writes into a new SavedStateHandle with set.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey(StringDecoder.decode("GCnGs"))) {
      CardEntity paymentMethod = (CardEntity) arguments.get(StringDecoder.decode("GCnGs"));
      if (Parcelable.class.isAssignableFrom(CardEntity.class) || paymentMethod == null) {
        __result.set(StringDecoder.decode("GCnGs"), (Parcelable) Parcelable.class.cast(paymentMethod));
      } else if (Serializable.class.isAssignableFrom(CardEntity.class)) {
        __result.set(StringDecoder.decode("GCnGs"), (Serializable) Serializable.class.cast(paymentMethod));
      } else {
        throw new UnsupportedOperationException(CardEntity.class.getName() + StringDecoder.decode("GCnGd"));
      }
    } else {
      __result.set(StringDecoder.decode("GCnGs"), null);
    }
    if (arguments.containsKey(StringDecoder.decode("GCnGI"))) {
      String selectedCardId = (String) arguments.get(StringDecoder.decode("GCnGI"));
      __result.set(StringDecoder.decode("GCnGI"), selectedCardId);
    }
    return __result;
  }

  /**
   * Collects arguments in its own map; each build() copies that map, so one builder can make
   * several independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from every entry of an existing instance so single values can be changed and rebuilt.
     */
    @SuppressWarnings("unchecked")
    public Builder(CvvNFCFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Seeds only the card id; the card stays unset, so getPaymentMethod returns null until
     * setPaymentMethod is called.
     */
    @SuppressWarnings("unchecked")
    public Builder(String selectedCardId) {
      this.arguments.put(StringDecoder.decode("GCnET"), selectedCardId);
    }

    public CvvNFCFragmentArgs build() {
      CvvNFCFragmentArgs result = new CvvNFCFragmentArgs(arguments);
      return result;
    }

    /**
     * Accepts null and returns this so calls can be chained before build().
     */
    public Builder setPaymentMethod(CardEntity paymentMethod) {
      this.arguments.put(StringDecoder.decode("GCnEm"), paymentMethod);
      return this;
    }

    public Builder setSelectedCardId(String selectedCardId) {
      this.arguments.put(StringDecoder.decode("GCnEj"), selectedCardId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CardEntity getPaymentMethod() {
      return (CardEntity) arguments.get(StringDecoder.decode("GCnEu"));
    }

    @SuppressWarnings("unchecked")
    public String getSelectedCardId() {
      return (String) arguments.get(StringDecoder.decode("GCnEZ"));
    }
  }
}
