/*
 * Pairs a currency code with its symbol and writes both to a Parcel, so the value can pass between
 * Android components.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.currency

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

data class Currency(val code: String = StringDecoder.decode("GTxT"), val symbol: String = StringDecoder.decode("GTxT")): Parcelable {
  companion object CREATOR: Parcelable.Creator<Currency> {
    override fun createFromParcel(parcel: Parcel): Currency {
      // Reads the two strings in the same order writeToParcel wrote them, code first and then
      // symbol.
      return Currency(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Currency?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    parcel.writeString(symbol)
  }

  override fun describeContents(): Int {
    return 0
  }

}
