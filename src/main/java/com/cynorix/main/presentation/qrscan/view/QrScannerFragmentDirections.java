/*
 * Builds the navigation actions that leave the QR scanner screen. Static factories return one
 * NavDirections object per destination, and each object keeps its arguments in a private raw
 * HashMap keyed by strings from StringDecoder.decode. A caller gets an action from a factory, may
 * chain setters that return the same object, and passes it on to navigation. Navigation reads
 * getActionId for the route and getArguments for a Bundle. getArguments writes a model object
 * through putParcelable when its class implements Parcelable or the value is null, falls back to
 * putSerializable, and throws otherwise. equals, hashCode and toString are all built from the same
 * getters.
 */
package com.cynorix.main.presentation.qrscan.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cynorix.main.R;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.model.ResponseErrorModel;
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel;

import app.strings.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for the static factories and the nested action classes. It has no state of its own.
 */
public class QrScannerFragmentDirections {

	/**
	 * The private constructor stops instances of the holder, so callers reach the actions only
	 * through the static factory methods.
	 */
	private QrScannerFragmentDirections() {
	}

	/**
	 * Creates the action to the confirm destination. The nested constructor throws
	 * IllegalArgumentException if payment is null, so a caller gets an exception instead of an
	 * action.
	 */
	@NonNull
	public static ActionFragmentQrScannerToFragmentConfirm actionFragmentQrScannerToFragmentConfirm(
			@NonNull Payment payment) {
		return new ActionFragmentQrScannerToFragmentConfirm(payment);
	}

	/**
	 * Creates the action to the numpad destination. A null payment throws IllegalArgumentException
	 * from the nested constructor.
	 */
	@NonNull
	public static ActionFragmentQrScannerToFragmentNumpad actionFragmentQrScannerToFragmentNumpad(
			@NonNull Payment payment) {
		return new ActionFragmentQrScannerToFragmentNumpad(payment);
	}

	/**
	 * Creates the action to the methods destination. A null payment throws
	 * IllegalArgumentException, and the bank name and loyalty can be chained on afterwards.
	 */
	@NonNull
	public static ActionFragmentQrScannerToFragmentMethods actionFragmentQrScannerToFragmentMethods(
			@NonNull Payment payment) {
		return new ActionFragmentQrScannerToFragmentMethods(payment);
	}

	/**
	 * Unlike the payment factories, this one takes a nullable error model and passes it on
	 * unchecked, so a null errorModel still gives a usable action.
	 */
	@NonNull
	public static ActionFragmentQrScannerToFragmentGenericError actionFragmentQrScannerToFragmentGenericError(
			@Nullable ResponseErrorModel errorModel) {
		return new ActionFragmentQrScannerToFragmentGenericError(errorModel);
	}

	/**
	 * Both arguments are required. The constructor checks payment first and then loyalty, and
	 * throws IllegalArgumentException on the first null it finds.
	 */
	@NonNull
	public static ActionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance actionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance(
			@NonNull Payment payment,@NonNull LoyaltyAcceptanceModel loyalty) {
		return new ActionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance(payment,loyalty);
	}

	/**
	 * Same contract as the membership factory above: payment and loyalty must both be non-null or
	 * construction throws.
	 */
	@NonNull
	public static ActionFragmentQrScannerToFragmentLoyaltyTycAcceptance actionFragmentQrScannerToFragmentLoyaltyTycAcceptance(
			@NonNull Payment payment, @NonNull LoyaltyAcceptanceModel loyalty) {
		return new ActionFragmentQrScannerToFragmentLoyaltyTycAcceptance(payment, loyalty);
	}

	/**
	 * Action to the confirm destination, carrying a payment, an optional loyalty model and a
	 * boolean flag.
	 */
	public static class ActionFragmentQrScannerToFragmentConfirm implements NavDirections {
		private final HashMap arguments = new HashMap();

		/**
		 * Checks for null before the put, so construction never leaves a null payment in the map;
		 * on null it throws without storing anything.
		 */
		@SuppressWarnings("unchecked")
		private ActionFragmentQrScannerToFragmentConfirm(@NonNull Payment payment) {
			if (payment == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBG0"));
			}
			this.arguments.put(StringDecoder.decode("GsBGR"), payment);
		}

		/**
		 * Repeats the constructor's null check. HashMap.put replaces any earlier value under the
		 * same key, and returning this lets calls be chained.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFragmentQrScannerToFragmentConfirm setPayment(@NonNull Payment payment) {
			if (payment == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBGy"));
			}
			this.arguments.put(StringDecoder.decode("GsBGa"), payment);
			return this;
		}

		/**
		 * Accepts null and stores it as a real map entry, so containsKey turns true for that key
		 * even when the value is null.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentConfirm setLoyalty(
				@Nullable LoyaltyAcceptanceModel loyalty) {
			this.arguments.put(StringDecoder.decode("GsBGQ"), loyalty);
			return this;
		}

		/**
		 * The primitive is autoboxed to a Boolean before going into the raw map.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentConfirm setIsPrismaV2(boolean isPrismaV2) {
			this.arguments.put(StringDecoder.decode("GsBGH"), isPrismaV2);
			return this;
		}

		/**
		 * The route id comes from the R.id resource constant, so every instance of this class
		 * reports the same id.
		 */
		@Override
		@IdRes
		public int getActionId() {
			return R.id.action_fragment_qr_scanner_to_fragment_confirm;
		}

		/**
		 * Copies the map into a new Bundle on each call, one key at a time. Entries missing from
		 * the map either get a default value or are left out, depending on the key.
		 */
		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			if (arguments.containsKey(StringDecoder.decode("GsBGv"))) {
				Payment payment = (Payment) arguments.get(StringDecoder.decode("GsBGv"));
				// The isAssignableFrom test looks at the declared Payment class, not the runtime
				// object, so the branch is fixed per type. A null value still goes to
				// putParcelable because Class.cast(null) returns null.
				if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
					bundle.putParcelable(StringDecoder.decode("GsBGv"), Parcelable.class.cast(payment));
				} else if (Serializable.class.isAssignableFrom(Payment.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBGv"), Serializable.class.cast(payment));
				} else {
					// Reached only when Payment implements neither Parcelable nor Serializable.
					// The message is the class name followed by a decoded suffix.
					throw new UnsupportedOperationException(
							Payment.class.getName() + StringDecoder.decode("GsBGr"));
				}
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGS"))) {
				LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsBGS"));
				if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
					bundle.putParcelable(StringDecoder.decode("GsBGS"), Parcelable.class.cast(loyalty));
				} else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBGS"), Serializable.class.cast(loyalty));
				} else {
					throw new UnsupportedOperationException(
							LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsBGr"));
				}
			} else {
				// With no loyalty entry in the map, an explicit null is written so the receiving
				// Bundle still holds the key.
				bundle.putSerializable(StringDecoder.decode("GsBGS"), null);
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGo"))) {
				// Unboxes the stored Boolean. The setter stores only autoboxed primitives, so a
				// value put there is never null.
				boolean isPrismaV2 = (boolean) arguments.get(StringDecoder.decode("GsBGo"));
				bundle.putBoolean(StringDecoder.decode("GsBGo"), isPrismaV2);
			} else {
				// Default used when no flag entry exists: false.
				bundle.putBoolean(StringDecoder.decode("GsBGo"), false);
			}
			return bundle;
		}

		/**
		 * HashMap.get returns null when the key is absent, and the cast passes that null through
		 * unchanged.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public Payment getPayment() {
			return (Payment) arguments.get(StringDecoder.decode("GsBG8"));
		}

		@SuppressWarnings("unchecked")
		@Nullable
		public LoyaltyAcceptanceModel getLoyalty() {
			return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsBGb"));
		}

		/**
		 * Unboxing happens on return, so if the map has no entry under this key the null Boolean
		 * throws NullPointerException.
		 */
		@SuppressWarnings("unchecked")
		public boolean getIsPrismaV2() {
			return (boolean) arguments.get(StringDecoder.decode("GsBG5"));
		}

		/**
		 * Compares in a fixed order: identity, then exact class, then key presence and value for
		 * payment, loyalty and the flag, and finally the action id.
		 */
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			// getClass equality rather than instanceof keeps a subclass from ever equalling an
			// instance of this class.
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionFragmentQrScannerToFragmentConfirm that = (ActionFragmentQrScannerToFragmentConfirm) object;
			// Checking key presence first separates an entry that holds null from a missing entry.
			// Both make the getter return null, but they are not treated as equal here.
			if (arguments.containsKey(StringDecoder.decode("GsBGs"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBGs"))) {
				return false;
			}
			// A null-safe comparison: two nulls match, one null and one non-null do not, and
			// otherwise Payment.equals decides.
			if (getPayment() != null ? !getPayment().equals(that.getPayment())
					: that.getPayment() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGd"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBGd"))) {
				return false;
			}
			if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty())
					: that.getLoyalty() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGI"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBGI"))) {
				return false;
			}
			// The primitive flags are compared with !=. This goes through getIsPrismaV2, so its
			// unboxing rule applies to both objects.
			if (getIsPrismaV2() != that.getIsPrismaV2()) {
				return false;
			}
			// Both objects already have the same class here, so this compares the same constant
			// resource id.
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		/**
		 * Uses the 31-multiplier scheme over the same fields that equals checks. With null
		 * payment, null loyalty and false flag, result goes 1, 31, 961, 29791, then 29791*31 =
		 * 923521 plus the action id. Products wrap silently in int arithmetic.
		 */
		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
			result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
			result = 31 * result + (getIsPrismaV2() ? 1 : 0);
			result = 31 * result + getActionId();
			return result;
		}

		/**
		 * Concatenates decoded labels with the getter values. Null getters print as "null" through
		 * string concatenation, and getIsPrismaV2 can throw as described above.
		 */
		@Override
		public String toString() {
			return StringDecoder.decode("GsBGF") + getActionId() + StringDecoder.decode("GsBGX")
					+ getPayment() + StringDecoder.decode("GsBG3") + getLoyalty()
					+ StringDecoder.decode("GsBGO") + getIsPrismaV2() + "}";
		}
	}

	/**
	 * Action to the numpad destination, carrying a required payment and an optional loyalty model.
	 * It has no boolean flag.
	 */
	public static class ActionFragmentQrScannerToFragmentNumpad implements NavDirections {
		/**
		 * A raw argument map shared by the setters, getters and getArguments of this action only.
		 */
		private final HashMap arguments = new HashMap();

		/**
		 * Throws IllegalArgumentException on null before storing anything, so a constructed action
		 * never holds a null payment from the constructor.
		 */
		@SuppressWarnings("unchecked")
		private ActionFragmentQrScannerToFragmentNumpad(@NonNull Payment payment) {
			if (payment == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBGl"));
			}
			this.arguments.put(StringDecoder.decode("GsBGP"), payment);
		}

		/**
		 * Same null guard as the constructor. The put overwrites any earlier value under the key,
		 * and the method returns this for chaining.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFragmentQrScannerToFragmentNumpad setPayment(@NonNull Payment payment) {
			if (payment == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBGc"));
			}
			this.arguments.put(StringDecoder.decode("GsBGV"), payment);
			return this;
		}

		/**
		 * Null is stored as an explicit entry, which changes what equals sees for key presence
		 * even though the value is null.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentNumpad setLoyalty(
				@Nullable LoyaltyAcceptanceModel loyalty) {
			this.arguments.put(StringDecoder.decode("GsBGx"), loyalty);
			return this;
		}

		/**
		 * A constant resource id shared by all numpad actions.
		 */
		@Override
		@IdRes
		public int getActionId() {
			return R.id.action_fragment_qr_scanner_to_fragment_numpad;
		}

		/**
		 * Builds a fresh Bundle on each call. The payment is written only when its key is present,
		 * and loyalty falls back to an explicit null.
		 */
		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			if (arguments.containsKey(StringDecoder.decode("GsBG1"))) {
				Payment payment = (Payment) arguments.get(StringDecoder.decode("GsBG1"));
				// Parcelable wins whenever Payment implements it, and a null value also takes this
				// branch because the cast accepts null.
				if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
					bundle.putParcelable(StringDecoder.decode("GsBG1"), Parcelable.class.cast(payment));
				} else if (Serializable.class.isAssignableFrom(Payment.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBG1"), Serializable.class.cast(payment));
				} else {
					// Thrown only if Payment implements neither Parcelable nor Serializable, so
					// the action cannot be packed into a Bundle.
					throw new UnsupportedOperationException(
							Payment.class.getName() + StringDecoder.decode("GsBG9"));
				}
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGw"))) {
				LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsBGw"));
				if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
					bundle.putParcelable(StringDecoder.decode("GsBGw"), Parcelable.class.cast(loyalty));
				} else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBGw"), Serializable.class.cast(loyalty));
				} else {
					throw new UnsupportedOperationException(
							LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsBG9"));
				}
			} else {
				// With no loyalty entry, putSerializable stores null so the key still exists in
				// the Bundle.
				bundle.putSerializable(StringDecoder.decode("GsBGw"), null);
			}
			return bundle;
		}

		/**
		 * Returns the map value cast to Payment. An absent key gives null from HashMap.get.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public Payment getPayment() {
			return (Payment) arguments.get(StringDecoder.decode("GsBG7"));
		}

		/**
		 * Returns null both when loyalty was never set and when null was set explicitly. Only
		 * equals tells these two cases apart.
		 */
		@SuppressWarnings("unchecked")
		@Nullable
		public LoyaltyAcceptanceModel getLoyalty() {
			return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsBGU"));
		}

		/**
		 * Checks payment presence and value, then loyalty presence and value, then the action id,
		 * returning false at the first mismatch.
		 */
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionFragmentQrScannerToFragmentNumpad that = (ActionFragmentQrScannerToFragmentNumpad) object;
			// The presence check comes before the value check because a null value and a missing
			// key look the same through getPayment.
			if (arguments.containsKey(StringDecoder.decode("GsBG2"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBG2"))) {
				return false;
			}
			if (getPayment() != null ? !getPayment().equals(that.getPayment())
					: that.getPayment() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBG4"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBG4"))) {
				return false;
			}
			// Null-safe loyalty comparison: it delegates to LoyaltyAcceptanceModel.equals when
			// this side is non-null.
			if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty())
					: that.getLoyalty() != null) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		/**
		 * With payment hash p and null loyalty: 1 becomes 31+p, then 961+31p, then 29791+961p plus
		 * the action id, wrapping on int overflow.
		 */
		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
			result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		/**
		 * Builds a readable form from decoded labels, the action id and the two getters. Nulls
		 * print as "null".
		 */
		@Override
		public String toString() {
			return StringDecoder.decode("GsBGJ") + getActionId() + StringDecoder.decode("GsBGA")
					+ getPayment() + StringDecoder.decode("GsBGB") + getLoyalty() + "}";
		}
	}

	/**
	 * Action to the methods destination, carrying a required payment plus an optional bank name
	 * and loyalty model.
	 */
	public static class ActionFragmentQrScannerToFragmentMethods implements NavDirections {
		/**
		 * A raw argument map read by getArguments, the getters and equals. Each instance has its
		 * own map.
		 */
		private final HashMap arguments = new HashMap();

		/**
		 * The constructor rejects null with IllegalArgumentException before the put, so the
		 * payment entry starts non-null.
		 */
		@SuppressWarnings("unchecked")
		private ActionFragmentQrScannerToFragmentMethods(@NonNull Payment payment) {
			if (payment == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBtk"));
			}
			this.arguments.put(StringDecoder.decode("GsBti"), payment);
		}

		/**
		 * Validates like the constructor and replaces the stored payment. Returning this allows
		 * fluent chaining with the other setters.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFragmentQrScannerToFragmentMethods setPayment(@NonNull Payment payment) {
			if (payment == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBGm"));
			}
			this.arguments.put(StringDecoder.decode("GsBGZ"), payment);
			return this;
		}

		/**
		 * Accepts null and records it as a present entry under the key.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentMethods setBankName(
				@Nullable String bankName) {
			this.arguments.put(StringDecoder.decode("GsBGT"), bankName);
			return this;
		}

		/**
		 * An optional value, so null is allowed and stored as-is.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentMethods setLoyalty(
				@Nullable LoyaltyAcceptanceModel loyalty) {
			this.arguments.put(StringDecoder.decode("GsBGu"), loyalty);
			return this;
		}

		/**
		 * A fixed resource id, identical across instances of this class.
		 */
		@Override
		@IdRes
		public int getActionId() {
			return R.id.action_fragment_qr_scanner_to_fragment_methods;
		}

		/**
		 * Writes the bank name first, then the payment, then loyalty. The bank name and loyalty
		 * get explicit null defaults; the payment is skipped when its key is missing.
		 */
		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			if (arguments.containsKey(StringDecoder.decode("GsBtW"))) {
				String bankName = (String) arguments.get(StringDecoder.decode("GsBtW"));
				// putString takes a null bankName without complaint, so a stored null carries over
				// unchanged.
				bundle.putString(StringDecoder.decode("GsBtW"), bankName);
			} else {
				// The default when no bank name entry exists: a null string under the key.
				bundle.putString(StringDecoder.decode("GsBtW"), null);
			}
			if (arguments.containsKey(StringDecoder.decode("GsBte"))) {
				Payment payment = (Payment) arguments.get(StringDecoder.decode("GsBte"));
				// As in the other actions, the branch depends on whether the Payment type
				// implements Parcelable, and a null value falls into the Parcelable path.
				if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
					bundle.putParcelable(StringDecoder.decode("GsBte"), Parcelable.class.cast(payment));
				} else if (Serializable.class.isAssignableFrom(Payment.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBte"), Serializable.class.cast(payment));
				} else {
					throw new UnsupportedOperationException(
							Payment.class.getName() + StringDecoder.decode("GsBtg"));
				}
			}
			if (arguments.containsKey(StringDecoder.decode("GsBtK"))) {
				LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsBtK"));
				if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
					bundle.putParcelable(StringDecoder.decode("GsBtK"), Parcelable.class.cast(loyalty));
				} else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBtK"), Serializable.class.cast(loyalty));
				} else {
					throw new UnsupportedOperationException(
							LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsBtg"));
				}
			} else {
				// A missing loyalty entry becomes an explicit null in the Bundle.
				bundle.putSerializable(StringDecoder.decode("GsBtK"), null);
			}
			return bundle;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public Payment getPayment() {
			return (Payment) arguments.get(StringDecoder.decode("GsBGG"));
		}

		/**
		 * The cast from Object to String passes null through, which is the result for an absent
		 * key.
		 */
		@SuppressWarnings("unchecked")
		@Nullable
		public String getBankName() {
			return (String) arguments.get(StringDecoder.decode("GsBGf"));
		}

		@SuppressWarnings("unchecked")
		@Nullable
		public LoyaltyAcceptanceModel getLoyalty() {
			return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsBGt"));
		}

		/**
		 * The comparison order here is bank name, payment, loyalty, then action id, and each value
		 * is checked only after its key presence matches.
		 */
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionFragmentQrScannerToFragmentMethods that = (ActionFragmentQrScannerToFragmentMethods) object;
			if (arguments.containsKey(StringDecoder.decode("GsBt6"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBt6"))) {
				return false;
			}
			// Uses String.equals on the bank name when this side is non-null. Otherwise both sides
			// must be null.
			if (getBankName() != null ? !getBankName().equals(that.getBankName())
					: that.getBankName() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBtL"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBtL"))) {
				return false;
			}
			if (getPayment() != null ? !getPayment().equals(that.getPayment())
					: that.getPayment() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBth"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBth"))) {
				return false;
			}
			if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty())
					: that.getLoyalty() != null) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		/**
		 * Folds in bank name, payment, loyalty and action id in the same order as equals. With all
		 * three values null the result is 29791*31 + action id, which is 923521 + id.
		 */
		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
			result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
			result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		/**
		 * The decoded labels separate the action id, bank name, payment and loyalty. Null getters
		 * appear as "null".
		 */
		@Override
		public String toString() {
			return StringDecoder.decode("GsBGj") + getActionId() + StringDecoder.decode("GsBGE")
					+ getBankName() + StringDecoder.decode("GsBGD") + getPayment()
					+ StringDecoder.decode("GsBGM") + getLoyalty() + "}";
		}
	}

	/**
	 * Action to the generic error destination. None of its arguments are required, so none of its
	 * setters throws.
	 */
	public static class ActionFragmentQrScannerToFragmentGenericError implements NavDirections {

		/**
		 * A raw map holding up to six arguments for this action.
		 */
		private final HashMap arguments = new HashMap();

		/**
		 * No null check: the constructor stores the error model even when it is null, so that
		 * entry exists from the start.
		 */
		@SuppressWarnings("unchecked")
		private ActionFragmentQrScannerToFragmentGenericError(@Nullable ResponseErrorModel errorModel) {
			this.arguments.put(StringDecoder.decode("GsBGi"), errorModel);
		}

		/**
		 * An optional QR value, stored as-is, including null.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentGenericError setQrValue(@Nullable String qrValue) {
			this.arguments.put(StringDecoder.decode("GsBTs"), qrValue);
			return this;
		}

		/**
		 * Overwrites the error model the constructor stored under the same key if the decoded keys
		 * match; it accepts null.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFragmentQrScannerToFragmentGenericError setErrorModel(
				@Nullable ResponseErrorModel errorModel) {
			this.arguments.put(StringDecoder.decode("GsBTz"), errorModel);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentGenericError setPayment(@Nullable Payment payment) {
			this.arguments.put(StringDecoder.decode("GsBT0"), payment);
			return this;
		}

		/**
		 * Stores an optional bank name, null allowed.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentGenericError setBankName(
				@Nullable String bankName) {
			this.arguments.put(StringDecoder.decode("GsBTY"), bankName);
			return this;
		}

		/**
		 * Stores an optional loyalty model, null allowed.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentGenericError setLoyalty(
				@Nullable LoyaltyAcceptanceModel loyalty) {
			this.arguments.put(StringDecoder.decode("GsBTR"), loyalty);
			return this;
		}

		/**
		 * The boolean is autoboxed into the raw map, so a value stored through here is never null.
		 */
		@SuppressWarnings("unchecked")
		@NonNull
		public ActionFragmentQrScannerToFragmentGenericError setIsBnpl(boolean isBnpl) {
			this.arguments.put(StringDecoder.decode("GsBTC"), isBnpl);
			return this;
		}

		/**
		 * A constant resource id for the error route.
		 */
		@Override
		@IdRes
		public int getActionId() {
			return R.id.action_fragment_qr_scanner_to_fragment_generic_error;
		}

		/**
		 * Writes up to six keys: the error model only when present, and the others with null or
		 * false defaults when their entries are missing.
		 */
		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			if (arguments.containsKey(StringDecoder.decode("GsBGg"))) {
				ResponseErrorModel errorModel = (ResponseErrorModel) arguments.get(StringDecoder.decode("GsBGg"));
				// The Parcelable test is on ResponseErrorModel's class. A null error model also
				// goes through putParcelable.
				if (Parcelable.class.isAssignableFrom(ResponseErrorModel.class) || errorModel == null) {
					bundle.putParcelable(StringDecoder.decode("GsBGg"), Parcelable.class.cast(errorModel));
				} else if (Serializable.class.isAssignableFrom(ResponseErrorModel.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBGg"), Serializable.class.cast(errorModel));
				} else {
					// Fails only when ResponseErrorModel implements neither Parcelable nor
					// Serializable.
					throw new UnsupportedOperationException(
							ResponseErrorModel.class.getName() + StringDecoder.decode("GsBGK"));
				}
			}
			if (arguments.containsKey(StringDecoder.decode("GsBTf"))) {
				String qrValue = (String) arguments.get(StringDecoder.decode("GsBTf"));
				bundle.putString(StringDecoder.decode("GsBTf"), qrValue);
			} else {
				// A missing QR value becomes an explicit null string in the Bundle.
				bundle.putString(StringDecoder.decode("GsBTf"), null);
			}
			if (arguments.containsKey(StringDecoder.decode("GsBTt"))) {
				Payment payment = (Payment) arguments.get(StringDecoder.decode("GsBTt"));
				if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
					bundle.putParcelable(StringDecoder.decode("GsBTt"), Parcelable.class.cast(payment));
				} else if (Serializable.class.isAssignableFrom(Payment.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBTt"), Serializable.class.cast(payment));
				} else {
					throw new UnsupportedOperationException(
							Payment.class.getName() + StringDecoder.decode("GsBGK"));
				}
			} else {
				// In this action a missing payment is written as an explicit null, not left out as
				// in the payment-required actions.
				bundle.putSerializable(StringDecoder.decode("GsBTt"), null);
			}
			if (arguments.containsKey(StringDecoder.decode("GsBTG"))) {
				String bankName = (String) arguments.get(StringDecoder.decode("GsBTG"));
				bundle.putString(StringDecoder.decode("GsBTG"), bankName);
			} else {
				bundle.putString(StringDecoder.decode("GsBTG"), null);
			}
			if (arguments.containsKey(StringDecoder.decode("GsBTT"))) {
				LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsBTT"));
				if (Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) || loyalty == null) {
					bundle.putParcelable(StringDecoder.decode("GsBTT"), Parcelable.class.cast(loyalty));
				} else if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
					bundle.putSerializable(StringDecoder.decode("GsBTT"), Serializable.class.cast(loyalty));
				} else {
					throw new UnsupportedOperationException(
							LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsBGK"));
				}
			} else {
				bundle.putSerializable(StringDecoder.decode("GsBTT"), null);
			}
			// Copies the stored flag if present; otherwise false is written as the default.
			if (arguments.containsKey(StringDecoder.decode("GsBTu"))) {
				boolean isBnpl = (boolean) arguments.get(StringDecoder.decode("GsBTu"));
				bundle.putBoolean(StringDecoder.decode("GsBTu"), isBnpl);
			} else {
				bundle.putBoolean(StringDecoder.decode("GsBTu"), false);
			}
			return bundle;
		}

		@SuppressWarnings("unchecked")
		@Nullable
		public String getQrValue() {
			return (String) arguments.get(StringDecoder.decode("GsBTM"));
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public ResponseErrorModel getErrorModel() {
			return (ResponseErrorModel) arguments.get(StringDecoder.decode("GsBTm"));
		}

		@SuppressWarnings("unchecked")
		@Nullable
		public Payment getPayment() {
			return (Payment) arguments.get(StringDecoder.decode("GsBTD"));
		}

		@SuppressWarnings("unchecked")
		@Nullable
		public String getBankName() {
			return (String) arguments.get(StringDecoder.decode("GsBTZ"));
		}

		@SuppressWarnings("unchecked")
		@Nullable
		public LoyaltyAcceptanceModel getLoyalty() {
			return (LoyaltyAcceptanceModel) arguments.get(StringDecoder.decode("GsBTE"));
		}

		/**
		 * Unboxes on return, so an absent entry under this key makes the call throw
		 * NullPointerException.
		 */
		@SuppressWarnings("unchecked")
		public boolean getIsBnpl() {
			return (boolean) arguments.get(StringDecoder.decode("GsBTj"));
		}

		/**
		 * Checks, in order, error model, QR value, payment, bank name, loyalty, the flag and the
		 * action id. Each value check is preceded by a key-presence check.
		 */
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionFragmentQrScannerToFragmentGenericError that = (ActionFragmentQrScannerToFragmentGenericError) object;
			if (arguments.containsKey(StringDecoder.decode("GsBGk"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBGk"))) {
				return false;
			}
			if (getErrorModel() != null ? !getErrorModel().equals(that.getErrorModel())
					: that.getErrorModel() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBG6"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBG6"))) {
				return false;
			}
			if (getQrValue() != null ? !getQrValue().equals(that.getQrValue())
					: that.getQrValue() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGL"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBGL"))) {
				return false;
			}
			if (getPayment() != null ? !getPayment().equals(that.getPayment())
					: that.getPayment() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGh"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBGh"))) {
				return false;
			}
			if (getBankName() != null ? !getBankName().equals(that.getBankName())
					: that.getBankName() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGW"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBGW"))) {
				return false;
			}
			if (getLoyalty() != null ? !getLoyalty().equals(that.getLoyalty())
					: that.getLoyalty() != null) {
				return false;
			}
			if (arguments.containsKey(StringDecoder.decode("GsBGe"))
					!= that.arguments.containsKey(StringDecoder.decode("GsBGe"))) {
				return false;
			}
			// Compares primitives after unboxing, so this comparison carries the same
			// NullPointerException risk as getIsBnpl.
			if (getIsBnpl() != that.getIsBnpl()) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		/**
		 * With every value null and the flag false, result runs 1, 31, 961, 29791, 923521,
		 * 28629151, 887503681. The final multiply by 31 wraps the int to 1742810335 before the
		 * action id is added, and that addition can wrap too.
		 */
		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getErrorModel() != null ? getErrorModel().hashCode() : 0);
			result = 31 * result + (getQrValue() != null ? getQrValue().hashCode() : 0);
			result = 31 * result + (getPayment() != null ? getPayment().hashCode() : 0);
			result = 31 * result + (getBankName() != null ? getBankName().hashCode() : 0);
			result = 31 * result + (getLoyalty() != null ? getLoyalty().hashCode() : 0);
			result = 31 * result + (getIsBnpl() ? 1 : 0);
			result = 31 * result + getActionId();
			return result;
		}

		/**
		 * Joins decoded labels and all six getter values into one string, with nulls printed as
		 * "null".
		 */
		@Override
		public String toString() {
			return StringDecoder.decode("GsBTd") + getActionId() + StringDecoder.decode("GsBTI")
					+ getErrorModel() + StringDecoder.decode("GsBTv") + getQrValue()
					+ StringDecoder.decode("GsBTr") + getPayment() + StringDecoder.decode("GsBTS")
					+ getBankName() + StringDecoder.decode("GsBTo") + getLoyalty()
					+ StringDecoder.decode("GsBT5") + getIsBnpl() + "}";
		}
	}

	/**
	 * Action to the loyalty membership acceptance destination. Both payment and loyalty are
	 * required at construction.
	 */
	public static class ActionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance implements NavDirections {
		private final HashMap arguments = new HashMap();
		/**
		 * Checks payment and stores it, then checks loyalty. A null loyalty throws after the
		 * payment put, but the half-built object is never returned.
		 */
		private ActionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance(@NonNull Payment payment,
																	   @NonNull LoyaltyAcceptanceModel loyalty) {
			if (payment == null) {
					throw new IllegalArgumentException(StringDecoder.decode("GsBtP"));
			}

			this.arguments.put(StringDecoder.decode("GsBtN"), payment);

			if (loyalty == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBtq"));
			}

			this.arguments.put(StringDecoder.decode("GsBtn"), loyalty);
		}

		/**
		 * Same null guard as the constructor. It replaces the stored payment and returns this.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance setPayment(@NonNull Payment payment) {
				if (payment == null) {
					throw new IllegalArgumentException(StringDecoder.decode("GsBtc"));
				}

				this.arguments.put(StringDecoder.decode("GsBtV"), payment);
				return this;
		}

		/**
		 * Unlike the confirm, numpad and methods actions, this loyalty setter rejects null with
		 * IllegalArgumentException.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance setLoyalty(@NonNull LoyaltyAcceptanceModel loyalty) {
			if (loyalty == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBtx"));
			}

			this.arguments.put(StringDecoder.decode("GsBt7"), loyalty);
			return this;
		}

		/**
		 * A constant resource id for the membership acceptance route.
		 */
		@Override
		@IdRes
		public int getActionId() {
				return R.id.action_fragment_qr_scanner_to_fragment_loyalty_membership_acceptance;
		}

		/**
		 * Writes only the entries present in the map; neither key gets a default, so an absent
		 * entry is simply left out of the Bundle.
		 */
		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			if (this.arguments.containsKey(StringDecoder.decode("GsBt4"))) {
				Payment payment = (Payment) this.arguments.get(StringDecoder.decode("GsBt4"));
				// The reversed condition gives the same result as the other actions: serialize
				// only a non-null value whose class lacks Parcelable, and otherwise use
				// putParcelable, which also covers null.
				if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
					if (Serializable.class.isAssignableFrom(Payment.class)) {
						bundle.putSerializable(StringDecoder.decode("GsBt4"), (Serializable) Serializable.class.cast(payment));
					} else {
						// Thrown when Payment implements neither interface and the value is
						// non-null.
						throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GsBt1"));
					}
				} else {
					bundle.putParcelable(StringDecoder.decode("GsBt4"), (Parcelable) Parcelable.class.cast(payment));
				}
			}

			if (this.arguments.containsKey(StringDecoder.decode("GsBt9"))) {
				LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsBt9"));
				// The same reversed test for the loyalty model: null or Parcelable-typed values go
				// to putParcelable.
				if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && loyalty != null) {
					if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
						bundle.putSerializable(StringDecoder.decode("GsBt9"), (Serializable) Serializable.class.cast(loyalty));
					} else {
						throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsBt1"));
					}
				} else {
					bundle.putParcelable(StringDecoder.decode("GsBt9"), (Parcelable) Parcelable.class.cast(loyalty));
				}
			}

			return bundle;
		}

		/**
		 * Returns the raw map lookup cast to Payment, which is null if the key is absent.
		 */
		@SuppressWarnings({"unchecked", "UnknownNullness"})
		@NonNull
		public Payment getPayment() {
			return (Payment) this.arguments.get(StringDecoder.decode("GsBtU"));
		}

		@SuppressWarnings({"unchecked", "UnknownNullness"})
		@Nullable
		public LoyaltyAcceptanceModel getLoyalty() {
			return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsBtw"));
		}

		public boolean equals(Object object) {
			if (this == object) {
				return true;
			} else if (object != null && this.getClass() == object.getClass()) {
				ActionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance that = (ActionFragmentQrScannerToFragmentLoyaltyMembershipAcceptance) object;
				if (this.arguments.containsKey(StringDecoder.decode("GsBtl")) != that.arguments.containsKey(StringDecoder.decode("GsBtl"))) {
					return false;
				} else if (this.getPayment() != null ? this.getPayment().equals(that.getPayment()) : that.getPayment() == null) {
					if (this.arguments.containsKey(StringDecoder.decode("GsBt2")) != that.arguments.containsKey(StringDecoder.decode("GsBt2"))) {
						return false;
					} else {
						if (this.getLoyalty() != null) {
							if (!this.getLoyalty().equals(that.getLoyalty())) {
								return false;
							}
						} else if (that.getLoyalty() != null) {
							return false;
						}

						return this.getActionId() == that.getActionId();
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		/**
		 * Same 31-multiplier fold as the other actions. With payment hash p and loyalty hash q the
		 * result is 29791 + 961p + 31q + action id, modulo int overflow.
		 */
		public int hashCode() {
			int result = 1;
			result = 31 * result + (this.getPayment() != null ? this.getPayment().hashCode() : 0);
			result = 31 * result + (this.getLoyalty() != null ? this.getLoyalty().hashCode() : 0);
			result = 31 * result + this.getActionId();
			return result;
		}

		/**
		 * A readable form built from decoded labels, the action id and both getters.
		 */
		public String toString() {
			return StringDecoder.decode("GsBtJ") + this.getActionId() + StringDecoder.decode("GsBtA") + this.getPayment() + StringDecoder.decode("GsBtB") + this.getLoyalty() + "}";
		}
	}

	/**
	 * Action to the loyalty terms acceptance destination. It follows the membership action's rules
	 * but uses its own keys and resource id.
	 */
	public static class ActionFragmentQrScannerToFragmentLoyaltyTycAcceptance implements NavDirections {
		private final HashMap arguments = new HashMap();

		/**
		 * Payment is validated and put before loyalty is validated, so a null loyalty throws only
		 * after the first put, on an object that is never returned.
		 */
		private ActionFragmentQrScannerToFragmentLoyaltyTycAcceptance(@NonNull Payment payment,
																   @NonNull LoyaltyAcceptanceModel loyalty) {
			if (payment == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsB8"));
			}
			this.arguments.put(StringDecoder.decode("GsBo"), payment);

			if (loyalty == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBb"));
			}
			this.arguments.put(StringDecoder.decode("GsB5"), loyalty);
		}

		/**
		 * Rejects null, overwrites the stored payment and returns this for chaining.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFragmentQrScannerToFragmentLoyaltyTycAcceptance setPayment(@NonNull Payment payment) {
			if (payment == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBn"));
			}

			this.arguments.put(StringDecoder.decode("GsBN"), payment);
			return this;
		}

		/**
		 * Rejects null loyalty with IllegalArgumentException before storing it.
		 */
		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFragmentQrScannerToFragmentLoyaltyTycAcceptance setLoyalty(
			@NonNull LoyaltyAcceptanceModel loyalty) {
			if (loyalty == null) {
				throw new IllegalArgumentException(StringDecoder.decode("GsBp"));
			}

			this.arguments.put(StringDecoder.decode("GsBO"), loyalty);
			return this;
		}

		/**
		 * A fixed resource id for this route, so equals between two instances rests on the
		 * argument values alone.
		 */
		@Override
		@IdRes
		public int getActionId() {
			return R.id.action_fragment_qr_scanner_to_fragment_loyalty_tyc_acceptance;
		}

		/**
		 * Writes only the keys present in the map and adds no defaults.
		 */
		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			if (this.arguments.containsKey(StringDecoder.decode("GsBa"))) {
				Payment payment = (Payment) this.arguments.get(StringDecoder.decode("GsBa"));
				// A non-null value whose class lacks Parcelable is serialized; anything else,
				// including null, goes through putParcelable.
				if (!Parcelable.class.isAssignableFrom(Payment.class) && payment != null) {
					if (Serializable.class.isAssignableFrom(Payment.class)) {
						bundle.putSerializable(StringDecoder.decode("GsBa"), (Serializable) Serializable.class.cast(payment));
					} else {
						throw new UnsupportedOperationException(Payment.class.getName() + StringDecoder.decode("GsBy"));
					}
				} else {
					bundle.putParcelable(StringDecoder.decode("GsBa"), (Parcelable) Parcelable.class.cast(payment));
				}
			}

			// The loyalty entry follows the same Parcelable-first rule as the payment.
			if (this.arguments.containsKey(StringDecoder.decode("GsBF"))) {
				LoyaltyAcceptanceModel loyalty = (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsBF"));
				if (!Parcelable.class.isAssignableFrom(LoyaltyAcceptanceModel.class) && loyalty != null) {
					if (Serializable.class.isAssignableFrom(LoyaltyAcceptanceModel.class)) {
						bundle.putSerializable(StringDecoder.decode("GsBF"), (Serializable) Serializable.class.cast(loyalty));
					} else {
						throw new UnsupportedOperationException(LoyaltyAcceptanceModel.class.getName() + StringDecoder.decode("GsBy"));
					}
				} else {
					bundle.putParcelable(StringDecoder.decode("GsBF"), (Parcelable) Parcelable.class.cast(loyalty));
				}
			}

			return bundle;
		}

		@SuppressWarnings({"unchecked", "UnknownNullness"})
		@NonNull
		public Payment getPayment() {
			return (Payment) this.arguments.get(StringDecoder.decode("GsB3"));
		}

		/**
		 * A direct lookup and cast. It returns null only when the key has no entry, since the
		 * setters reject null.
		 */
		@SuppressWarnings({"unchecked", "UnknownNullness"})
		@Nullable
		public LoyaltyAcceptanceModel getLoyalty() {
			return (LoyaltyAcceptanceModel) this.arguments.get(StringDecoder.decode("GsBX"));
		}

		/**
		 * Returns false at the first difference in payment presence, payment value, loyalty
		 * presence or loyalty value. Otherwise the result is the action id comparison.
		 */
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			} else if (object != null && this.getClass() == object.getClass()) {
				ActionFragmentQrScannerToFragmentLoyaltyTycAcceptance that = (ActionFragmentQrScannerToFragmentLoyaltyTycAcceptance) object;
				if (this.arguments.containsKey(StringDecoder.decode("GsBH")) != that.arguments.containsKey(StringDecoder.decode("GsBH"))) {
					return false;
				} else if (this.getPayment() != null ? this.getPayment().equals(that.getPayment()) : that.getPayment() == null) {
					if (this.arguments.containsKey(StringDecoder.decode("GsBQ")) != that.arguments.containsKey(StringDecoder.decode("GsBQ"))) {
						return false;
					} else {
						// With a non-null loyalty, equality is delegated to
						// LoyaltyAcceptanceModel.equals; otherwise the other side must also be
						// null.
						if (this.getLoyalty() != null) {
							if (!this.getLoyalty().equals(that.getLoyalty())) {
								return false;
							}
						} else if (that.getLoyalty() != null) {
							return false;
						}

						return this.getActionId() == that.getActionId();
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		/**
		 * Folds payment, loyalty and action id with multiplier 31. For two null values it gives
		 * 961*31 + action id, which is 29791 + id.
		 */
		public int hashCode() {
			int result = 1;
			result = 31 * result + (this.getPayment() != null ? this.getPayment().hashCode() : 0);
			result = 31 * result + (this.getLoyalty() != null ? this.getLoyalty().hashCode() : 0);
			result = 31 * result + this.getActionId();
			return result;
		}

		/**
		 * Concatenates decoded labels with the action id, payment and loyalty. Null values print
		 * as "null".
		 */
		public String toString() {
			return StringDecoder.decode("GsBq") + this.getActionId() + StringDecoder.decode("GsBP") + this.getPayment() + StringDecoder.decode("GsBl") + this.getLoyalty() + "}";
		}
	}
}
