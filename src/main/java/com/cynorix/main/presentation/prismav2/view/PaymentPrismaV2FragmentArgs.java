/*
 * Holds the arguments for a payment screen: a required Payment and an optional
 * LoyaltyAcceptanceModel, kept in one untyped HashMap whose keys are decoded from StringDecoder at
 * each use. Instances are read from a Bundle or SavedStateHandle by the static factories, or
 * assembled with Builder, and written back with toBundle or toSavedStateHandle. Every way in
 * rejects a missing or null Payment with IllegalArgumentException, while a missing loyalty value
 * is stored as null. Values are written as Parcelable or Serializable depending on what their
 * class implements, and any other class raises UnsupportedOperationException.
 */
package com.cynorix.main.presentation.prismav2.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentPrismaV2FragmentArgs implements NavArgs {
   /**
    * Shared by the factories, getters and writers; a present key may map to null for loyalty, so
    * containsKey and get can disagree.
    */
   private final HashMap arguments = new HashMap();

   /**
    * Used by the two static factories, which fill the map directly after construction.
    */
   private PaymentPrismaV2FragmentArgs() {
   }

   private PaymentPrismaV2FragmentArgs(HashMap map) {
      // Copies the entries, so later changes to a Builder's map do not reach an already built
      // instance; the Payment and loyalty objects themselves are shared, not copied.
      this.arguments.putAll(map);
   }

   // Used by Builder#build; the marker argument is always null.
   public PaymentPrismaV2FragmentArgs(HashMap map, SyntheticArgMarker marker) {
      this(map);
   }

   public static PaymentPrismaV2FragmentArgs fromBundle(Bundle bundle) {
      PaymentPrismaV2FragmentArgs args = new PaymentPrismaV2FragmentArgs();
      // The bundle needs the app's class loader before get so it can unmarshal Parcelable values
      // of app classes such as Payment.
      bundle.setClassLoader(PaymentPrismaV2FragmentArgs.class.getClassLoader());
      String key = StringDecoder.decode("GscW");
      if (bundle.containsKey(key)) {
         Payment payment;
         // The test is on the declared class, not the value, so for a given build it always takes
         // the same branch; an unsupported type throws before anything is read.
         if (Parcelable.class.isAssignableFrom(Payment.class) || Serializable.class.isAssignableFrom(Payment.class)) {
            payment = (Payment)Payment.class.cast(bundle.get(key));
         } else {
            StringBuilder builder = new StringBuilder();
            throw new UnsupportedOperationException(builder.append(Payment.class.getName()).append(StringDecoder.decode("Gsce")).toString());
         }

         // A key that is present but maps to null is rejected just like a missing key.
         if (payment != null) {
            args.arguments.put(key, payment);
            key = StringDecoder.decode("Gscg");
            if (bundle.containsKey(key)) {
               if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && !Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
                  StringBuilder builder = new StringBuilder();
                  throw new UnsupportedOperationException(builder.append(LoyaltyAcceptanceModel.class.getName()).append(StringDecoder.decode("Gsce")).toString());
               } else {
                  LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel)LoyaltyAcceptanceModel.class.cast(bundle.get(key));
                  args.arguments.put(key, loyalty);
                  return args;
               }
            } else {
               // An absent loyalty entry is stored as an explicit null so the key still exists,
               // which keeps containsKey in equals consistent with instances made from a bundle
               // that did carry the key.
               args.arguments.put(key, (LoyaltyAcceptanceModel)null);
               return args;
            }
         } else {
            throw new IllegalArgumentException(StringDecoder.decode("GscK"));
         }
      } else {
         throw new IllegalArgumentException(StringDecoder.decode("Gsctf"));
      }
   }

   /**
    * Follows the same rules as fromBundle but without the type checks; the casts on handle.get
    * throw ClassCastException if the stored value has another type.
    */
   public static PaymentPrismaV2FragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
      PaymentPrismaV2FragmentArgs args = new PaymentPrismaV2FragmentArgs();
      String paymentKey = StringDecoder.decode("Gsctt");
      if (handle.contains(paymentKey)) {
         Payment payment = (Payment)handle.get(paymentKey);
         if (payment != null) {
            args.arguments.put(paymentKey, payment);
            String loyaltyKey = StringDecoder.decode("GsctG");
            if (handle.contains(loyaltyKey)) {
               LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel)handle.get(loyaltyKey);
               args.arguments.put(loyaltyKey, loyalty);
               return args;
            } else {
               args.arguments.put(loyaltyKey, (LoyaltyAcceptanceModel)null);
               return args;
            }
         } else {
            throw new IllegalArgumentException(StringDecoder.decode("GsctT"));
         }
      } else {
         throw new IllegalArgumentException(StringDecoder.decode("Gsctu"));
      }
   }

   /**
    * Two instances are equal only when each key is present in both or in neither, and the values
    * behind the getters are equal, with null matching only null.
    */
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         PaymentPrismaV2FragmentArgs that = (PaymentPrismaV2FragmentArgs)object;
         String key = StringDecoder.decode("GsctZ");
         if (this.arguments.containsKey(key) != that.arguments.containsKey(key)) {
            return false;
         } else if (this.getPayment() != null) {
            if (!this.getPayment().equals(that.getPayment())) {
               return false;
            }
         } else if (that.getPayment() != null) {
            return false;
         }

         key = StringDecoder.decode("Gsctm");
         if (this.arguments.containsKey(key) != that.arguments.containsKey(key)) {
            return false;
         } else if (this.getLoyalty() != null) {
            if (!this.getLoyalty().equals(that.getLoyalty())) {
               return false;
            }
         } else if (that.getLoyalty() != null) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   public LoyaltyAcceptanceModel getLoyalty() {
      return (LoyaltyAcceptanceModel)this.arguments.get(StringDecoder.decode("Gsctj"));
   }

   public Payment getPayment() {
      return (Payment)this.arguments.get(StringDecoder.decode("GsctE"));
   }

   /**
    * Adds 31 to the payment hash, then multiplies by 31 and adds the loyalty hash: both null gives
    * (0+31)*31+0 = 961, and hashes 5 and 2 give (5+31)*31+2 = 1118.
    */
   public int hashCode() {
      int result;
      if (this.getPayment() != null) {
         result = this.getPayment().hashCode();
      } else {
         result = 0;
      }

      result += 31;
      int loyaltyHash = 0;
      if (this.getLoyalty() != null) {
         loyaltyHash = this.getLoyalty().hashCode();
      }

      return result * 31 + loyaltyHash;
   }

   /**
    * Writes payment only if its key is present; the loyalty key is written in every case.
    */
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      String paymentKey = StringDecoder.decode("GsctD");
      String message = StringDecoder.decode("GsctM");
      if (this.arguments.containsKey(paymentKey)) {
         Payment payment = (Payment)this.arguments.get(paymentKey);
         // The Parcelable path is taken when Payment is Parcelable or when the value is null, so a
         // null payment is stored with putParcelable and the Serializable check is skipped.
         if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
            if (Serializable.class.isAssignableFrom(Payment.class)) {
               bundle.putSerializable(paymentKey, (Serializable)Serializable.class.cast(payment));
            } else {
               StringBuilder builder = new StringBuilder();
               throw new UnsupportedOperationException(builder.append(Payment.class.getName()).append(message).toString());
            }
         } else {
            bundle.putParcelable(paymentKey, (Parcelable)Parcelable.class.cast(payment));
         }
      }

      String loyaltyKey = StringDecoder.decode("GsctY");
      if (this.arguments.containsKey(loyaltyKey)) {
          LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel)this.arguments.get(loyaltyKey);
          // As with payment, a null loyalty goes through putParcelable whatever its class
          // implements.
          if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
              bundle.putParcelable(loyaltyKey, (Parcelable)Parcelable.class.cast(loyalty));
          } else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
              bundle.putSerializable(loyaltyKey, (Serializable)Serializable.class.cast(loyalty));
          } else {
              StringBuilder builder = new StringBuilder();
              throw new UnsupportedOperationException(builder.append(LoyaltyAcceptanceModel.class.getName()).append(message).toString());
          }
      } else {
         // Writing an explicit null keeps the loyalty key present in the bundle, so fromBundle
         // reads it as present with a null value.
         bundle.putSerializable(loyaltyKey, (Serializable)null);
      }

      return bundle;
   }

   /**
    * Mirrors toBundle, setting values on a fresh SavedStateHandle with the same Parcelable or
    * Serializable choice and the same null handling.
    */
   public SavedStateHandle toSavedStateHandle() {
      SavedStateHandle handle = new SavedStateHandle();
      String paymentKey = StringDecoder.decode("Gsctz");
      String message = StringDecoder.decode("GsctC");
      if (this.arguments.containsKey(paymentKey)) {
         Payment payment = (Payment)this.arguments.get(paymentKey);
         if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
            if (Serializable.class.isAssignableFrom(Payment.class)) {
               handle.set(paymentKey, (Serializable)Serializable.class.cast(payment));
            } else {
               StringBuilder builder = new StringBuilder();
               throw new UnsupportedOperationException(builder.append(Payment.class.getName()).append(message).toString());
            }
         } else {
            handle.set(paymentKey, (Parcelable)Parcelable.class.cast(payment));
         }
      }

      String loyaltyKey = StringDecoder.decode("GsctR");
      LoyaltyAcceptanceModel loyalty;
      if (this.arguments.containsKey(loyaltyKey)) {
         loyalty = (LoyaltyAcceptanceModel)this.arguments.get(loyaltyKey);
         if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && loyalty != null) {
            if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
               handle.set(loyaltyKey, (Serializable)Serializable.class.cast(loyalty));
            } else {
               StringBuilder builder = new StringBuilder();
               throw new UnsupportedOperationException(builder.append(LoyaltyAcceptanceModel.class.getName()).append(message).toString());
            }
         } else {
            handle.set(loyaltyKey, (Parcelable)Parcelable.class.cast(loyalty));
         }
      } else {
         // Loyalty is set to null when absent so the handle always contains its key, matching
         // fromSavedStateHandle's contains check.
         handle.set(loyaltyKey, (LoyaltyAcceptanceModel)null);
      }

      return handle;
   }

   public String toString() {
      // Joins the decoded prefix, payment, decoded separator and loyalty, then closes with a
      // brace; null values print as "null".
      return StringDecoder.decode("Gsct0") + this.getPayment() + StringDecoder.decode("Gscts") + this.getLoyalty() + "}";
   }

   /**
    * Mutable companion for assembling arguments; it has no public no-argument constructor, so a
    * non-null Payment or an existing instance is always the starting point.
    */
   public static final class Builder {
      private final HashMap arguments;

      public Builder(PaymentPrismaV2FragmentArgs original) {
         // Copies the original's entries, so changes made through this Builder never alter the
         // original instance.
         this.arguments = new HashMap();
         this.arguments.putAll(original.arguments);
      }

      public Builder(Payment payment) {
         this.arguments = new HashMap();
         // A null payment throws here, so build never sees a Builder made from this constructor
         // without a payment.
         if (payment != null) {
            this.arguments.put(StringDecoder.decode("Gsctx"), payment);
         } else {
            throw new IllegalArgumentException(StringDecoder.decode("GsctV"));
         }
      }

      public PaymentPrismaV2FragmentArgs build() {
         // The constructor copies this map, so the Builder can still be changed and reused after
         // build without affecting the returned instance.
         return new PaymentPrismaV2FragmentArgs(this.arguments, null);
      }

      public LoyaltyAcceptanceModel getLoyalty() {
         return (LoyaltyAcceptanceModel)this.arguments.get(StringDecoder.decode("Gsctc"));
      }

      public Payment getPayment() {
         return (Payment)this.arguments.get(StringDecoder.decode("GsctJ"));
      }

      /**
       * Accepts null, which stores the key with a null value rather than removing it.
       */
      public PaymentPrismaV2FragmentArgs.Builder setLoyalty(LoyaltyAcceptanceModel loyalty) {
         this.arguments.put(StringDecoder.decode("GsctA"), loyalty);
         return this;
      }

      public PaymentPrismaV2FragmentArgs.Builder setPayment(Payment payment) {
          // Unlike setLoyalty, null is refused, and the earlier payment stays in place when this
          // throws.
          if (payment != null) {
              this.arguments.put(StringDecoder.decode("GsctB"), payment);
          } else {
              throw new IllegalArgumentException(StringDecoder.decode("Gscti"));
          }

         return this;
      }
   }
}
