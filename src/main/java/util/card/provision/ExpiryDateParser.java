/*
 * Turns a date string into a two-byte expiry value. formatDate parses the date and reformats it
 * with Monday-first week rules. parseExpiry reads a year digit and a week from that text. Any
 * failure inside the try leaves the value {0, 0}.
 */
package util.card.provision;

import app.strings.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import util.strings.ErrorMessages;
import util.bytes.ByteCodec;

public class ExpiryDateParser {

    private static final String tag = StringDecoder.decode("GdMk");

    public static byte[] parseExpiry(String dateString) {
        byte[] expiryDateBytes = new byte[] {0, 0};

        // This line is outside the try, so a string shorter than seven characters, or a
        // non-numeric month, throws to the caller.
        int month = Integer.parseInt(dateString.substring(5, 7));

        try {
            String format = formatDate(dateString);

            if (format != null) {
                // Example: if formatDate returns "512", year is 5 and week is Byte.parseByte("12",
                // 16) = 18. Hex text above "7F" overflows a byte, and the catch then keeps {0, 0}.
                byte year = Byte.decode(format.substring(0, 1));

                byte week = Byte.parseByte(format.substring(1, 3), 16);

                // a December date that falls in week 1 gets 83 instead
                if (month == 12 && week == 1) {
                    week = 83;
                }

                expiryDateBytes = new byte[] {year, week};
            }

        } catch (Exception ex) {
            ex.getMessage();
        }

        byte[] cache = expiryDateBytes;

        ByteCodec.bytesToHexUpper(cache);

        return cache;
    }

    public static String formatDate(String date) {
        SimpleDateFormat simpleDateFormat = new

                SimpleDateFormat(ErrorMessages.DATE_PATTERN_PARSE, Locale.US);

            Date convertedDate;

        try {

            convertedDate = simpleDateFormat.parse(date);

        } catch (ParseException e) {
            e.getMessage();

            return null;
        }

        if (convertedDate == null) {
            return null;
        }

        GregorianCalendar gc = new

                GregorianCalendar(Locale.ROOT);

        // With Monday-first weeks and a one-day minimum, the week that holds 1 January is week 1.
        // The last days of December can therefore fall in week 1.
        gc.setFirstDayOfWeek(Calendar.MONDAY);

        gc.setMinimalDaysInFirstWeek(1);

        gc.setTime(convertedDate);

        SimpleDateFormat simpleDateFormat1 =

                new SimpleDateFormat(ErrorMessages.DATE_PATTERN_FORMAT, Locale.ROOT);

        // The formatter computes its week fields from this calendar, so the Monday-first rules
        // take effect.
        simpleDateFormat1.setCalendar(gc);

        String format = simpleDateFormat1.format(convertedDate);

        // Drops the first three characters. parseExpiry reads a one-character year and a
        // two-character week from what remains.
        String str = format.substring(3);

        return str;
    }
}
