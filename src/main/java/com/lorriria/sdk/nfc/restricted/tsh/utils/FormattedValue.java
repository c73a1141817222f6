/*
 * Holds the display settings for an amount in one unit and turns doubles into labelled strings.
 * The constructor fixes unit, labels, size and position, while precision and style default to 1
 * and 2 and can be changed through chained setters. formatPrefixed and formatSuffixed pick a
 * DecimalFormat pattern by style, format the amount, and join it to the prefix or suffix label on
 * the side chosen by position. The static applyUnit instead looks up a currency symbol by numeric
 * code and attaches it.
 */
package com.lorriria.sdk.nfc.restricted.tsh.utils;

import app.strings.StringDecoder;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FormattedValue {

	public static final int POSITION_PREFIX = 0;
	public static final int POSITION_SUFFIX = 1;

	private final int unitId;
	private final String prefix;
	private final String suffix;
	private final int size;
	private final int position;
	private int precision;
	private int style;

	public FormattedValue(int unit, String prefix, String suffix, int size, int position) {
		this.unitId = unit;
		this.prefix = prefix;
		this.suffix = suffix;
		this.size = size;
		this.position = position;
		this.precision = 1;
		this.style = 2;
	}

	/**
	 * If the currency lookup returns -1 the amount comes back unchanged; any position other than
	 * POSITION_PREFIX appends the symbol after the amount.
	 */
	public static String applyUnit(int unit, String amount, int position) {
		String result = amount;
		int index = Currencies.indexOfNumericCode(unit);
		if (index != -1) {
			String symbol = Currencies.CURRENCIES[index].suffix;
			if (position == POSITION_PREFIX) {
				result = symbol + result;
			} else {
				result += symbol;
			}
		}
		return result;
	}

	public int getUnitId() {
		return unitId;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public int getSize() {
		return size;
	}

	public int getPosition() {
		return position;
	}

	public int getPrecision() {
		return precision;
	}

	public FormattedValue setPrecision(int precision) {
		this.precision = precision;
		return this;
	}

	public int getStyle() {
		return style;
	}

	public FormattedValue setStyle(int style) {
		this.style = style;
		return this;
	}

	public String formatPrefixed(double amount) {
		NumberFormat f;

		// style selects one of four decimal patterns
		switch (style) {
		case 2:
			f = new DecimalFormat(StringDecoder.decode("GzYZz"));
			break;

		case 1:
			f = new DecimalFormat(StringDecoder.decode("GzYZC"));
			break;

		case 0:
			f = new DecimalFormat(StringDecoder.decode("GzYZR"));
			break;

		case 3:
			f = new DecimalFormat(StringDecoder.decode("GzYZY"));
			break;

		// Any style outside 0 to 3 falls back to the default-locale DecimalFormat pattern.
		default:
			f = new DecimalFormat();
			break;
		}

		String format = f.format(amount);
		// The side test uses position, not the label name: POSITION_PREFIX puts the prefix label
		// before the number, any other value puts it after, with a decoded separator between.
		if (position == POSITION_PREFIX) {
			return prefix + StringDecoder.decode("GzYZ0") + format;
		} else {
			return format + StringDecoder.decode("GzYZ0") + prefix;
		}
	}

	public String formatSuffixed(double amount) {
		NumberFormat f;

		switch (style) {
		case 2:
			f = new DecimalFormat(StringDecoder.decode("GzYZd"));
			break;

		case 1:
			f = new DecimalFormat(StringDecoder.decode("GzYZI"));
			break;

		case 0:
			f = new DecimalFormat(StringDecoder.decode("GzYZv"));
			break;

		case 3:
			f = new DecimalFormat(StringDecoder.decode("GzYZs"));
			break;

		default:
			f = new DecimalFormat();
			break;
		}

		String format = f.format(amount);
		// As in formatPrefixed, only POSITION_PREFIX places the label first; here the label is
		// suffix.
		if (position == POSITION_PREFIX) {
			return suffix + StringDecoder.decode("GzYZr") + format;
		} else {
			return format + StringDecoder.decode("GzYZr") + suffix;
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(StringDecoder.decode("GzYZS"));
		builder.append(unitId);
		builder.append(StringDecoder.decode("GzYZo")).append(prefix);
		builder.append(StringDecoder.decode("GzYZ5")).append(suffix);
		builder.append(StringDecoder.decode("GzYZb")).append(size);
		builder.append(StringDecoder.decode("GzYZ8")).append(position);
		builder.append(StringDecoder.decode("GzYZH")).append(precision);
		builder.append(StringDecoder.decode("GzYZQ")).append(style);
		builder.append('}');
		return builder.toString();
	}
}
