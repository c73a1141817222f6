/*
 * Turns the raw text read from an identity document into fields on the same Document object.
 * analyzeCountry picks a country by trying a fixed list of regular expressions on the raw value,
 * and parseDocument sends the document to that country's parser. The two methods call each other,
 * but analyzeCountry never passes DESCONOCIDO, so the recursion stops after one step. Each parser
 * fills in and returns the Document it was given, or returns null when parsing throws.
 * parseGeneric is the fallback, and it stores the whole raw value as the number.
 */
package com.drareza.vuonboardingsdk.utils;

import android.content.Context;

import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.utils.Constants;

import app.strings.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocumentParser {


    /**
     * Patterns are tried in list order, and the first whose find() succeeds anywhere in the raw
     * value wins, so an earlier pattern shadows later ones. valueOf needs the enum's toString to
     * give back the constant name. ECUADOR has no case in parseDocument, so it ends in
     * parseGeneric, as does a value that matches nothing.
     */
    public static Document analyzeCountry(Document document, Context context) {
        // Realizar un match con expresiones regulares.
        String[][] patterns = new String[][] {{Constants.Countries.ARGENTINA.toString(), StringDecoder.decode("GIFX")},
                {Constants.Countries.ARGENTINA_ANTIGUO.toString(), StringDecoder.decode("GIF3")},
                {Constants.Countries.CHILE.toString(), StringDecoder.decode("GIFO")},
                {Constants.Countries.CHILE.toString(), StringDecoder.decode("GIFp")},
                {Constants.Countries.COLOMBIA.toString(), StringDecoder.decode("GIFN")},
                {Constants.Countries.COLOMBIA.toString(), StringDecoder.decode("GIFn")},
                {Constants.Countries.ECUADOR.toString(), StringDecoder.decode("GIFq")},
                {Constants.Countries.EL_SALVADOR.toString(), StringDecoder.decode("GIFP")},
                {Constants.Countries.PERU.toString(), StringDecoder.decode("GIFl")}};
        for (String[] pattern: patterns) {
            String country = pattern[0];
            Pattern p = Pattern.compile(pattern[1]);
            Matcher m = p.matcher(document.getRawValue());
            if (m.find()) {
                return parseDocument(document, Constants.Countries.valueOf(country), context);
            }
        }
        return parseGeneric(document);
    }

    /**
     * Reads the field of length characters from offset. Trailing NULs are trimmed first, then any
     * NUL left inside the field is skipped. With offset 2 and length 8 over "XX1234" plus four
     * NULs, end moves back from 9 to 5 and the result is "1234". An all-NUL field gives an empty
     * string, and a value shorter than offset + length makes charAt throw.
     */
    private static String getStringBinData(int offset, int length, String strBin) {
        StringBuilder value = new StringBuilder();
        //Verificar quitar espacios veciondes al ultimo caracter nulo
        int end = offset + length - 1;
        int start = offset;
        while(end >= start && strBin.charAt(end) == '\0') {
            end--;
        }
        while(start <= end) {
            if(strBin.charAt(start) != '\0') {
                value.append(strBin.charAt(start));
            }
            start++;
        }
        return value.toString();
    }

    /**
     * The segment count alone picks the layout: 8 or 9 segments is the newer one, and 15 or 17 is
     * the older one. Any other count sets only the nationality entry and still returns the
     * document. split drops trailing empty segments, which lowers the count.
     */
    private static Document parseArgentina(Document document) {

        try {
            String[] segments = document.getRawValue().split(Pattern.quote("@"));
            document.addData("nacionality", "ARGENTINA");
            if (segments.length == 8 || segments.length == 9) {
                // Segment 0 feeds both the tramite entry and the order, and segment 5 is not read.
                document.setType("Nuevo");
                document.setLastNames(segments[1]);
                document.setNames(segments[2]);
                document.setGender(segments[3]);
                document.setNumber(segments[4]);
                document.setBirthdate(segments[6]);
                document.addData(StringDecoder.decode("GIF2"), segments[7]);
                document.addData("tramite", segments[0]);
                document.setOrder(segments[0]);
            }

            else if (segments.length == 15 || segments.length == 17) {
                document.setType("Antiguo");
                document.setLastNames(segments[4]);
                document.setNames(segments[5]);
                document.setGender(segments[8]);
                document.setNumber(segments[1].trim());
                document.setBirthdate(segments[7]);
                document.addData(StringDecoder.decode("GIF2"), segments[9]);
                document.addData("expiryDate", segments[12]);
                document.addData("tramite", segments[10]);
                document.setOrder(segments[10]);
            }
        } catch (Exception e) {
            return null;
        }
        return document;
    }

    /**
     * indexOf must be above 0, so a marker at position 0 counts as absent. With the first marker,
     * the number runs from four characters past its start up to the next "&". If there is no such
     * "&", indexOf gives -1, substring throws and the method returns null. With only the second
     * marker, the number is everything before it.
     */
    private static Document parseChile(Document document) {
        String NUMBER_START_ID = StringDecoder.decode("GIF1");
        String NUMBER_END_ID = StringDecoder.decode("GIF4");

        try {
            String rawValue = document.getRawValue();
            String number;
            if (rawValue.indexOf(NUMBER_START_ID) > 0) {
                number = rawValue.substring(rawValue.indexOf(NUMBER_START_ID) + 4,
                        rawValue.indexOf("&", rawValue.indexOf(NUMBER_START_ID) + 4));
                document.setNumber(number);
            }
            else if (rawValue.indexOf(NUMBER_END_ID) > 0) {
                number = rawValue.substring(0, rawValue.indexOf(NUMBER_END_ID));
                document.setNumber(number);
            }
            else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return document;
    }

    private static Document parseColombia(Document document) {
        String NAME_FORMAT = StringDecoder.decode("GIFw");
        String SHORT_END_3 = StringDecoder.decode("GIF7");
        String SHORT_END_4 = StringDecoder.decode("GIFU");
        String SHORT_END_2 = StringDecoder.decode("GIFx");
        String LONG_END_1 = StringDecoder.decode("GIFJ");
        String LONG_END_2 = StringDecoder.decode("GIFc");
        String SHORT_END_1 = StringDecoder.decode("GIFV");
        String SHORT_END_5 = StringDecoder.decode("GIF9");

        try {
            String str = document.getRawValue();
            // Characters that Latin-1 cannot hold become "?" in this round trip, so the regex
            // below sees only Latin-1 text.
            str = new String(
                    str.getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.ISO_8859_1);

            // Recortar el texto hasta el primer marcador de fin encontrado
            if (str.contains(LONG_END_1)) {
                // Only the first marker present in this order cuts the text: long markers keep
                // three characters past their start, and short ones keep two. If "O-" is also
                // missing, indexOf gives -1, only the first character is kept and the regex cannot
                // match.
                str = str.substring(0,str.indexOf(LONG_END_1)+3);
            } else if (str.contains(LONG_END_2)) {
                str = str.substring(0,str.indexOf(LONG_END_2)+3);
            } else if (str.contains(SHORT_END_1)) {
                str = str.substring(0,str.indexOf(SHORT_END_1)+2);
            } else if (str.contains(SHORT_END_2)) {
                str = str.substring(0,str.indexOf(SHORT_END_2)+2);
            } else if (str.contains(SHORT_END_3)) {
                str = str.substring(0,str.indexOf(SHORT_END_3)+2);
            } else if (str.contains(SHORT_END_4)) {
                str = str.substring(0,str.indexOf(SHORT_END_4)+2);
            } else if (str.contains(SHORT_END_5)) {
                str = str.substring(0,str.indexOf(SHORT_END_5)+2);
            } else {
                str = str.substring(0,str.indexOf("O-")+2);
            }

            // Groups: 1 is an optional 8 digits, 2 is the 10-digit number, 3 and 4 are the last
            // names, and 5 and an optional 6 are the names. A digit run comes next, then group 7
            // is one gender character, groups 8 to 10 are 4, 2 and 2 digits, and group 11 is one
            // or two word characters ending in + or -.
            String pattern = "(\\d{8})?(?:\\W+)?(\\d{10})(?:\\W+)?" +
                    "([À-ÿA-Za-z]+)\\W+?([À-ÿA-Za-z]+)\\W+?([À-ÿA-Za-z]+)" +
                    "(?:\\W+)?([À-ÿA-Za-z]+)?(?:\\W+)?(?:\\d+)(\\w{1})(\\d{4})" +
                    "(\\d{2})(\\d{2})\\d+(\\w{1,2}[\\+\\-])";
            Pattern p = Pattern.compile(pattern);
            Matcher matcher = p.matcher(str);

            if (matcher.find()) {
                document.setNumber(matcher.group(2));
                String apellido1 = matcher.group(3).trim();
                String apellido2 = matcher.group(4).trim();
                document.setLastNames(String.format(NAME_FORMAT, apellido1, apellido2).trim());
                String nombre1 = matcher.group(5);
                String nombre2 = (matcher.group(6) == null) ? "" : matcher.group(6);
                document.setNames(String.format(NAME_FORMAT, nombre1, nombre2).trim());
                // The date is rebuilt from groups 10, 9 and 8 in that order, so the digits
                // 19900512 become 12/05/1990.
                document.setBirthdate(String.format("%s/%s/%s",
                        matcher.group(10), matcher.group(9), matcher.group(8)));
                document.setGender(matcher.group(7));
                document.addData("bloodType", matcher.group(11));
                return document;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A failing parser turns the result into null. DESCONOCIDO goes through analyzeCountry to find
     * the country first.
     */
    public static Document parseDocument(Document document,
                                         Constants.Countries country,
                                         Context context) {
        switch (country) {
            case PERU:
                document = parsePeru(document);
                break;
            case CHILE:
                document = parseChile(document);
                break;
            case COLOMBIA:
                document = parseColombia(document);
                break;
            case ARGENTINA:
            case ARGENTINA_ANTIGUO:
                document = parseArgentina(document);
                break;
            case DESCONOCIDO:
                document = analyzeCountry(document, context);
                break;
            case REPUBLICA_DOMINICANA:
                document = parseRepublicaDominicana(document);
                break;
            case PANAMA:
                document = parsePanama(document, context);
                break;
            case EL_SALVADOR:
                document = parseElSalvador(document);
                break;
            default:
                document = parseGeneric(document);
                break;
        }
        return document;
    }

    /**
     * Unlike the other parsers, fewer than 10 "||"-separated segments returns the document
     * unchanged instead of null.
     */
    private static Document parseElSalvador(Document document) {
        String delimiter = "\\|\\|";

        try {
            String[] segments = document.getRawValue().split(delimiter);
            if (segments.length < 10) {
                return document;
            }
            document.setNumber(segments[0]);
            document.setLastNames(segments[1]);
            document.setNames(segments[2]);
            document.setGender(segments[8]);
            document.setBirthdate(segments[9]);
        } catch (Exception e) {
            return null;
        }

        return document;
    }

    private static Document parseGeneric(Document document) {
        try {
            document.setNumber(document.getRawValue());
        } catch (Exception e) {
            return null;
        }
        return document;
    }

    /**
     * Needs at least seven segments, or the index throws and the method returns null. Gender is
     * always set from the male string resource, whatever the data holds.
     */
    private static Document parsePanama(Document document, Context context) {
        try {
            String[] segments = document.getRawValue().split(Pattern.quote("|"));
            document.setLastNames(segments[2]);
            document.setNames(segments[1]);
            document.setGender(context.getString(R.string.male));
            document.setNumber(segments[0].trim());
            document.setBirthdate(segments[6]);
        } catch (Exception e) {
            return null;
        }
        return document;
    }

    /**
     * Fixed-width layout: the number is at characters 2 to 9, two 40-character last-name fields
     * start at 10 and 50, and the names take 35 characters from 90. The expiry comes from the last
     * 24 characters. Their first 8 are regrouped as 6-8, 4-6 and 0-4 with the separator between,
     * so 20301231 gives 31, 12, 2030. A value under 125 characters throws and the method returns
     * null.
     */
    private static Document parsePeru(Document document) {
        String SEPARATOR_ID = StringDecoder.decode("GIFA");
        try {
            String strQR = document.getRawValue();
            document.setNumber(getStringBinData(2,8, strQR));
            String lastNames = String.format("%s %s",
                    getStringBinData(10,40, strQR).trim(),
                    getStringBinData(50,40, strQR).trim());
            document.setNames(getStringBinData(90,35, strQR).trim());
            document.setLastNames(lastNames);
            String date = strQR.substring(strQR.length() - 24);
            document.addData("expiryDate", date.substring(6,8) + SEPARATOR_ID +
            date.substring(4,6) + SEPARATOR_ID + date.substring(0,4));
        }
        catch (Exception e){
            return null;
        }
        return document;
    }

    private static Document parseRepublicaDominicana(Document document) {
        try {
            // Drops the first and last character. A value of length 2 gives an empty number, and a
            // shorter one throws and returns null.
            document.setNumber(document.getRawValue().substring(1,
                    document.getRawValue().length() - 1));
        } catch (Exception e) {
            return null;
        }
        return document;
    }
}
