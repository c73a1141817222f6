/*
 * Holds the state of one payment in a mutable data class and carries it between Android components
 * through a Parcel. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads the fields back in that same order, so the two methods must
 * change together. A field that is added, removed or moved in only one of them shifts every later
 * read. Nullable numbers and booleans are preceded by a 0/1 presence int, and nested objects go
 * either through Java serialization or through CashoutMetadata's own parcel methods.
 */
package com.cynorix.main.data.model.payments

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.data.model.subscriptions.PartnerBannerDetails

/**
 * Every property except challengeId is a var, so callers can fill in or adjust the payment after
 * it is built. Several non-null strings take their default from StringDecoder.decode.
 */
data class Payment(
    var qrValue: String = StringDecoder.decode("Gzqt1"),
    var selectPaymentMethod: Boolean = false,
    var merchantName: String = StringDecoder.decode("Gzqt1"),
    var originalAmount: Double = 0.0,
    var totalAmount: Double = 0.0,
    var cvv: String = StringDecoder.decode("Gzqt1"),
    var cvvEncryptionPadding: String? = null,
    var idIntention: String = StringDecoder.decode("Gzqt1"),
    var method: PaymentMethod? = null,
    var installment: Installments? = null,
    var cfTeaLabel: String? = null,
    var teaForLoan: Double? = null,
    var tnaForLoan: Double? = null,
    var teaTnaLabel: String? = null,
    var cfTea: String? = null,
    var tea: String? = null,
    var tna: String? = null,
    var successRedirectUrl: String? = null,
    var failRedirectUrl: String? = null,
    var bankPaymentId: String? = null,
    var paymentId: String? = null,
    var rewards: List<RewardResponse>? = emptyList(),
    var referenceId: String? = null,
    var cashout: Double = 0.0,
    var cashoutMetadata: CashoutMetadata? = null,
    var isSinglePaymentMethodAvailable: Boolean = false,
    var userAvailableLimit: Double = 0.0,
    var referenceLabel: String = StringDecoder.decode("Gzqt1"),
    var merchantTaxId: String = StringDecoder.decode("Gzqt1"),
    var isSubscription: Boolean = false,
    var isSubscriptionPaymentMethodChange: Boolean = false,
    var partnerBannerDetails: PartnerBannerDetails? = null,
    var paymentFlow: String? = null,
    var enableTipFeature: Boolean? = null,
    var maxTipTooltipDisplayCount: Int? = null,
    var maxTipBottomsheetDisplayCount: Int? = null,
    var currencySymbol: String = StringDecoder.decode("Gzqt1"),
    var currencyCode: String? = null,
    var installmentsFinancingEnable: Boolean = false,
    var merchantId: String = StringDecoder.decode("Gzqt1"),
    var updatePaymentMethod: Boolean? = null,
    val challengeId: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = Creator()
    }

    class Creator : Parcelable.Creator<Payment> {
        /**
         * Kotlin evaluates named arguments in the order they appear here, so this argument list is
         * the read order and must match writeToParcel line for line. A non-null String property
         * that reads back as null throws a NullPointerException at its !!.
         */
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(
                qrValue = parcel.readString()!!,
                selectPaymentMethod = parcel.readInt() != 0,
                merchantName = parcel.readString()!!,
                originalAmount = parcel.readDouble(),
                totalAmount = parcel.readDouble(),
                cvv = parcel.readString()!!,
                cvvEncryptionPadding = parcel.readString(),
                idIntention = parcel.readString()!!,
                method = parcel.readSerializable() as PaymentMethod?,
                installment = parcel.readSerializable() as Installments?,
                cfTeaLabel = parcel.readString(),
                teaForLoan = if (parcel.readInt() == 0) null else parcel.readDouble(),
                tnaForLoan = if (parcel.readInt() == 0) null else parcel.readDouble(),
                teaTnaLabel = parcel.readString(),
                cfTea = parcel.readString(),
                tea = parcel.readString(),
                tna = parcel.readString(),
                successRedirectUrl = parcel.readString(),
                failRedirectUrl = parcel.readString(),
                bankPaymentId = parcel.readString(),
                paymentId = parcel.readString(),
                rewards = if (parcel.readInt() == 0) { null } else  {
                    // After a presence flag of 1, the writer puts the list size and then each
                    // element, so a two-item list is laid out as 1, 2, item, item. An empty list
                    // is written as 1, 0 and comes back as an empty list, not null.
                    val size = parcel.readInt()
                    val list = ArrayList<RewardResponse>(size)
                    for(i in 0 until size) {
                        list.add(parcel.readSerializable() as RewardResponse)
                    }
                    list
                },
                referenceId = parcel.readString(),
                cashout = parcel.readDouble(),
                cashoutMetadata = if (parcel.readInt() == 0) { null } else  { CashoutMetadata.CREATOR.createFromParcel(parcel) },
                isSinglePaymentMethodAvailable = parcel.readInt() != 0,
                userAvailableLimit = parcel.readDouble(),
                referenceLabel = parcel.readString()!!,
                merchantTaxId = parcel.readString()!!,
                isSubscription = parcel.readInt() != 0,
                isSubscriptionPaymentMethodChange = parcel.readInt() != 0,
                partnerBannerDetails = parcel.readSerializable() as PartnerBannerDetails?,
                paymentFlow = parcel.readString(),
                enableTipFeature = if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
                maxTipTooltipDisplayCount = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                maxTipBottomsheetDisplayCount = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                currencySymbol = parcel.readString()!!,
                currencyCode = parcel.readString(),
                installmentsFinancingEnable = parcel.readInt() != 0,
                merchantId = parcel.readString()!!,
                updatePaymentMethod = if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
                challengeId = parcel.readString()
            )
        }

        /**
         * The framework uses this to allocate arrays when it reads arrays of Payment; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 flags no special contents, such as file descriptors, in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The order of these writes is the parcel layout; createFromParcel depends on it exactly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrValue)
        parcel.writeInt(if (selectPaymentMethod) 1 else 0)
        parcel.writeString(merchantName)
        parcel.writeDouble(originalAmount)
        parcel.writeDouble(totalAmount)
        parcel.writeString(cvv)
        parcel.writeString(cvvEncryptionPadding)
        parcel.writeString(idIntention)
        // method and installment go through Java serialization rather than Parcelable, so each is
        // written inline as a serialized object graph. A null is handled by writeSerializable and
        // readSerializable, with no separate presence flag.
        parcel.writeSerializable(method)
        parcel.writeSerializable(installment)
        parcel.writeString(cfTeaLabel)
        // This is the presence-flag pattern for nullable values: 2.5 writes 1 and then 2.5, while
        // null writes only 0, and the reader skips the double when it sees 0.
        if (teaForLoan == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(teaForLoan!!)
        }
        if (tnaForLoan == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(tnaForLoan!!)
        }
        parcel.writeString(teaTnaLabel)
        parcel.writeString(cfTea)
        parcel.writeString(tea)
        parcel.writeString(tna)
        parcel.writeString(successRedirectUrl)
        parcel.writeString(failRedirectUrl)
        parcel.writeString(bankPaymentId)
        parcel.writeString(paymentId)
        // Writing 0 for null, rather than a size, lets the reader tell a null list from an empty
        // one.
        if (rewards == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rewards!!.size)
            for (i in rewards!!) {
                parcel.writeSerializable(i)
            }
        }
        parcel.writeString(referenceId)
        parcel.writeDouble(cashout)
        // CashoutMetadata writes its own fields inline into this parcel with the same flags, and
        // the reader hands the parcel to CashoutMetadata.CREATOR at the same position.
        if (cashoutMetadata == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cashoutMetadata!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSinglePaymentMethodAvailable) 1 else 0)
        parcel.writeDouble(userAvailableLimit)
        parcel.writeString(referenceLabel)
        parcel.writeString(merchantTaxId)
        parcel.writeInt(if (isSubscription) 1 else 0)
        parcel.writeInt(if (isSubscriptionPaymentMethodChange) 1 else 0)
        parcel.writeSerializable(partnerBannerDetails)
        parcel.writeString(paymentFlow)
        // A nullable Boolean takes two ints: true is 1, 1; false is 1, 0; null is a single 0.
        if (enableTipFeature == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableTipFeature!!) 1 else 0)
        }
        // The two display counts use the same flag-then-int layout, so a count of 3 becomes 1, 3.
        if (maxTipTooltipDisplayCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxTipTooltipDisplayCount!!)
        }
        if (maxTipBottomsheetDisplayCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxTipBottomsheetDisplayCount!!)
        }
        parcel.writeString(currencySymbol)
        parcel.writeString(currencyCode)
        parcel.writeInt(if (installmentsFinancingEnable) 1 else 0)
        parcel.writeString(merchantId)
        // updatePaymentMethod uses the same two-int layout as enableTipFeature.
        if (updatePaymentMethod == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (updatePaymentMethod!!) 1 else 0)
        }
        // challengeId is the last value in the layout. A new field should be appended both here
        // and at the end of createFromParcel, so that the two orders stay the same.
        parcel.writeString(challengeId)
    }
}
