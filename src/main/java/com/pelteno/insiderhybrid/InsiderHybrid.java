/*
 * Adapts loosely typed input (maps, integer codes, epoch milliseconds and date strings) to calls
 * on the Insider.Instance singleton. Product data arrives as a required map and an optional map:
 * convertArrayToInsiderProductArray and visitCartPage unpack each list element, and createProduct
 * checks the required keys with isProductValid, builds the product, and sends each optional key
 * either to a named setter or to setProductCustomAttribute. The content getters turn an int into a
 * ContentOptimizerDataType through getDataType, and the two date setters share one static
 * formatter. Each public method catches its own exceptions, passes them to putException, and then
 * returns null, an empty array or the caller's default, or does nothing.
 */
package com.pelteno.insiderhybrid;

import android.app.Activity;

import com.pelteno.insider.ContentOptimizerDataType;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderEvent;
import com.pelteno.insider.InsiderGender;
import com.pelteno.insider.InsiderProduct;
import com.pelteno.insider.MessageCenterData;

import app.strings.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class InsiderHybrid {
    /**
     * Shared by setBirthday and setCustomAttributeWithDate. Input needs a four-digit year,
     * two-digit month and day, a T, a time with milliseconds, then the letter Z. The Z is quoted,
     * so it is matched as a literal letter rather than read as a zone, and the text is read in the
     * formatter's default time zone.
     */
    private static DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /**
     * Turns a list of wrapper maps into products, one slot per element, in list order. Each
     * element is read under "productMustMap" and "productOptMap" and passed to createProduct,
     * which returns null for an invalid or failing product, so the result can hold null slots. A
     * null list, or an element whose values are not maps, throws here instead, and then the whole
     * result is an empty array rather than a partial one.
     */
    public static InsiderProduct[] convertArrayToInsiderProductArray(final ArrayList<Map<String, Object>> p_ProductList) {
        try {
            final InsiderProduct[] insiderProducts = new InsiderProduct[p_ProductList.size()];

            for (int i = 0; i < p_ProductList.size(); ++i) {
                insiderProducts[i] = createProduct((Map<String, Object>) p_ProductList.get(i).get("productMustMap"), (Map<String, Object>) p_ProductList.get(i).get("productOptMap"));
            }

            return insiderProducts;
        } catch (Exception p_Exception) {
            Insider.Instance.putException(p_Exception);

            return new InsiderProduct[0];
        }
    }

    /**
     * Builds one product from the required map, then applies the optional fields. It returns null
     * when a required key is missing or when any cast or setter throws, because the catch below
     * reports the exception and falls through to the final return.
     */
    public static InsiderProduct createProduct(final Map<String, Object> p_MustMap, final Map<String, Object> p_OptMap) {
        try {
            // A null required map makes containsKey throw, which lands in the catch and also
            // yields null.
            if (!isProductValid(p_MustMap))
                return null;

            final Object l_Taxonomy = p_MustMap.get("taxonomy");
            // Taxonomy may come as a String[] or as an ArrayList of strings, and the list is
            // copied into a new array. Any other non-array value fails the ArrayList cast, and the
            // product is dropped.
            final String[] l_TaxonomyStringArr = !l_Taxonomy.getClass().isArray() ? ((ArrayList<String>) l_Taxonomy).toArray(new String[0]) : (String[]) l_Taxonomy;
            // The casts are exact: unit_price must already be a Double, so a price sent as the
            // Integer 10 throws ClassCastException and the method returns null, while 10.0 passes.
            final InsiderProduct product = Insider.Instance.createNewProduct((String) p_MustMap.get("product_id"),
                    (String) p_MustMap.get("name"),
                    l_TaxonomyStringArr,
                    (String) p_MustMap.get("image_url"),
                    (Double) p_MustMap.get("unit_price"),
                    (String) p_MustMap.get("currency"));

            if (p_OptMap != null && p_OptMap.size() != 0) {
                // Iterates the map returned by InsiderHybridUtils.validateMap, not p_OptMap
                // itself. Each key either matches a named case below or becomes a custom
                // attribute.
                for (final Map.Entry<String, Object> entry : InsiderHybridUtils.validateMap(p_OptMap).entrySet()) {
                    final Object l_Value = entry.getValue();

                    switch (entry.getKey()) {
                        case "sale_price":
                            product.setSalePrice((Double) l_Value);
                            break;
                        case "stock":
                            product.setStock((Integer) l_Value);
                            break;
                        case "color":
                            product.setColor((String) l_Value);
                            break;
                        case "size":
                            product.setSize((String) l_Value);
                            break;
                        case "quantity":
                            product.setQuantity((Integer) l_Value);
                            break;
                        case "shipping_cost":
                            product.setShippingCost((Double) l_Value);
                            break;
                        case "voucher_name":
                            product.setVoucherName((String) l_Value);
                            break;
                        case "voucher_discount":
                            product.setVoucherDiscount((Double) l_Value);
                            break;
                        case "promotion_name":
                            product.setPromotionName((String) l_Value);
                            break;
                        case "promotion_discount":
                            product.setPromotionDiscount((Double) l_Value);
                            break;
                        case "groupcode":
                            product.setGroupCode((String) l_Value);
                            break;
                        case "brnd":
                            product.setBrand((String) l_Value);
                            break;
                        case "sku":
                            product.setSku((String) l_Value);
                            break;
                        case "ge":
                            product.setGender((String) l_Value);
                            break;
                        case "mlt":
                            product.setMultipack((String) l_Value);
                            break;
                        case "pt":
                            product.setProductType((String) l_Value);
                            break;
                        case "gt":
                            product.setGtin((String) l_Value);
                            break;
                        case "desc":
                            product.setDescription((String) l_Value);
                            break;
                        case "tags":
                            // Uses the same list-or-array handling as taxonomy, so tags accept
                            // both shapes.
                            final String[] l_Tags = !l_Value.getClass().isArray() ? ((ArrayList<String>) l_Value).toArray(new String[0]) : (String[]) l_Value;

                            product.setTags(l_Tags);
                            break;
                        case "iis":
                            product.setInStock((Boolean) l_Value);
                            break;
                        default:
                            // Keys with no named case, including a misspelled known key, are
                            // stored as custom attributes typed by the value's runtime class.
                            setProductCustomAttribute(product, entry.getKey(), l_Value);
                            break;
                    }
                }
            }

            return product;
        } catch (Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }

        return null;
    }

    // Retrieves a content optimizer boolean value by name.
    public static boolean getContentBoolWithName(final String p_Key, final boolean p_DefaultValue, final int p_AllowedContentIndex) {
        try {
            final ContentOptimizerDataType l_AllowedContent = getDataType(p_AllowedContentIndex);
            // A null type means getDataType could not resolve the index and has already reported
            // the error. The default is returned without calling the SDK.
            if (l_AllowedContent == null)
                return p_DefaultValue;

            return Insider.Instance.getContentBoolWithName(p_Key, p_DefaultValue, l_AllowedContent);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);

            return p_DefaultValue;
        }
    }

    // Retrieves a content optimizer boolean value by name without caching.
    public static boolean getContentBoolWithoutCache(final String p_Key, final boolean p_DefaultValue, final int p_AllowedContentIndex) {
        try {
            // Uses the same index lookup and default fallback as getContentBoolWithName; only the
            // SDK method called differs.
            final ContentOptimizerDataType l_AllowedContent = getDataType(p_AllowedContentIndex);
            if (l_AllowedContent == null)
                return p_DefaultValue;

            return Insider.Instance.getContentBoolWithoutCache(p_Key, p_DefaultValue, l_AllowedContent);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);

            return p_DefaultValue;
        }
    }

    // Retrieves a content optimizer int value by name.
    public static int getContentIntWithName(final String p_Key, final int p_DefaultValue, final int p_AllowedContentIndex) {
        try {
            final ContentOptimizerDataType l_AllowedContent = getDataType(p_AllowedContentIndex);
            if (l_AllowedContent == null)
                return p_DefaultValue;

            return Insider.Instance.getContentIntWithName(p_Key, p_DefaultValue, l_AllowedContent);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);

            return p_DefaultValue;
        }
    }

    // Retrieves a content optimizer int value by name without caching.
    public static int getContentIntWithoutCache(final String p_Key, final int p_DefaultValue, final int p_AllowedContentIndex) {
        try {
            final ContentOptimizerDataType l_AllowedContent = getDataType(p_AllowedContentIndex);
            if (l_AllowedContent == null)
                return p_DefaultValue;

            return Insider.Instance.getContentIntWithoutCache(p_Key, p_DefaultValue, l_AllowedContent);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);

            return p_DefaultValue;
        }
    }

    // Retrieves a content optimizer String value by name.
    public static String getContentStringWithName(final String p_Key, final String p_DefaultValue, final int p_AllowedContentIndex) {
        try {
            final ContentOptimizerDataType l_AllowedContent = getDataType(p_AllowedContentIndex);
            if (l_AllowedContent == null)
                return p_DefaultValue;

            return Insider.Instance.getContentStringWithName(p_Key, p_DefaultValue, l_AllowedContent);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);

            return p_DefaultValue;
        }
    }

    // Retrieves a content optimizer String value by name without caching.
    public static String getContentStringWithoutCache(final String p_Key, final String p_DefaultValue, final int p_AllowedContentIndex) {
        try {
            final ContentOptimizerDataType l_AllowedContent = getDataType(p_AllowedContentIndex);
            if (l_AllowedContent == null)
                return p_DefaultValue;

            return Insider.Instance.getContentStringWithoutCache(p_Key, p_DefaultValue, l_AllowedContent);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);

            return p_DefaultValue;
        }
    }

    /**
     * Maps a numeric index to the enum constant at that position in declaration order, so 0 gives
     * the first constant. A negative or too-large index throws ArrayIndexOutOfBoundsException,
     * which is reported and turned into null. Reordering the enum therefore changes what each
     * index means to callers.
     */
    private static ContentOptimizerDataType getDataType(final int p_Index) {
        try {
            final ContentOptimizerDataType[] allNotificationTypes = ContentOptimizerDataType.values();

            return allNotificationTypes[p_Index];
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);

            return null;
        }
    }

    /**
     * Translates the integer code used by setGender: 0 is MALE, 1 is FEMALE, and 2 or any other
     * value, such as -1 or 7, gives OTHER. It never returns null.
     */
    private static InsiderGender getGender(final int p_Gender) {
        switch (p_Gender) {
            case 0:
                return InsiderGender.MALE;
            case 1:
                return InsiderGender.FEMALE;
            case 2:
            default:
                return InsiderGender.OTHER;
        }
    }

    // Retrieves message center data of the given type within the given date range.
    public static void getMessageCenterData(final int p_Type, final long p_StartDate, final long p_EndDate, final MessageCenterData p_MessageCenterData) {
        try {
            // The longs are milliseconds since the epoch, as the Date constructor expects, so 0 is
            // the epoch instant itself. Results go to the supplied p_MessageCenterData object;
            // this method returns nothing.
            final Date l_StartDate = new Date(p_StartDate);
            final Date l_EndDate = new Date(p_EndDate);

            Insider.Instance.getMessageCenterData(p_Type, l_StartDate, l_EndDate, p_MessageCenterData);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }
    }

    // Initializes the Insider SDK with the activity's application.
    public static void initWithActivity(final Activity p_Activity, final String p_PartnerName) {
        try {
            // Passes the activity's application object, not the activity, to init. A null activity
            // throws here, and the error is only reported.
            Insider.Instance.init(p_Activity.getApplication(), p_PartnerName);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }
    }

    /**
     * All six keys must be present for createProduct to proceed; two are plain literals and four
     * come from StringDecoder. Only presence is checked, so a key mapped to a value of the wrong
     * type still passes here and is rejected only when createProduct's casts throw.
     */
    private static boolean isProductValid(final Map<String, Object> p_MustMap) {
        return p_MustMap.containsKey(StringDecoder.decode("G0Zt"))
                && p_MustMap.containsKey(StringDecoder.decode("G0ZG"))
                && p_MustMap.containsKey("taxonomy")
                && p_MustMap.containsKey(StringDecoder.decode("G0ZT"))
                && p_MustMap.containsKey("unit_price")
                && p_MustMap.containsKey(StringDecoder.decode("G0Zu"));
    }

    // Set birthday of the user. The date format is "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    public static void setBirthday(final String p_Birthday) {
        try {
            // A string that does not match the shared pattern throws ParseException, so the
            // birthday is left unset and the error is only reported.
            final Date l_Birthday = dateFormatter.parse(p_Birthday);

            Insider.Instance.getCurrentUser().setBirthday(l_Birthday);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }
    }

    /**
     * Parses with the same shared pattern as setBirthday. A parse failure means the attribute
     * under p_Key is not set at all.
     */
    public static void setCustomAttributeWithDate(final String p_Key, final String p_Date) {
        try {
            final Date date = dateFormatter.parse(p_Date);
            Insider.Instance.getCurrentUser().setCustomAttributeWithDate(p_Key, date);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }
    }

    // Set gender of the user
    public static void setGender(final int p_Gender) {
        try {
            // The int goes through getGender, so an unknown code is stored as OTHER rather than
            // rejected.
            Insider.Instance.getCurrentUser().setGender(getGender(p_Gender));
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }
    }

    /**
     * Picks the typed setter from the value's simple class name. Only String, Double, Integer,
     * Boolean, Date and String[] match; any other type, such as a Long or an ArrayList, falls
     * through the switch and nothing is set. A null or empty key, or a null value, returns before
     * the switch.
     */
    private static void setProductCustomAttribute(final InsiderProduct p_Product, final String p_Key, final Object p_Object) {
        try {
            if (p_Key == null || p_Key.length() == 0 || p_Object == null)
                return;

            switch (p_Object.getClass().getSimpleName()) {
                case "String":
                    p_Product.setCustomAttributeWithString(p_Key, (String) p_Object);
                    break;
                case "Double":
                    p_Product.setCustomAttributeWithDouble(p_Key, (Double) p_Object);
                    break;
                case "Integer":
                    p_Product.setCustomAttributeWithInt(p_Key, (Integer) p_Object);
                    break;
                case "Boolean":
                    p_Product.setCustomAttributeWithBoolean(p_Key, (Boolean) p_Object);
                    break;
                case "Date":
                    p_Product.setCustomAttributeWithDate(p_Key, (Date) p_Object);
                    break;
                case "String[]":
                    p_Product.setCustomAttributeWithArray(p_Key, (String[]) p_Object);
                    break;
            }
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }
    }

    public static void tagEvent(final String p_TagName, final Map<String, Object> p_Parameters) {
        try {
            // The event is created first and filled with parameters, and build is called last. An
            // exception during the loop skips build, so a partly filled event is never built.
            final InsiderEvent event = Insider.Instance.tagEvent(p_TagName);

            for (final Map.Entry<String, Object> parameter : InsiderHybridUtils.validateMap(p_Parameters).entrySet()) {
                final String l_ParameterName = parameter.getKey();
                final Object l_ParameterValue = parameter.getValue();

                // A null value skips only its own entry; the remaining parameters are still added.
                if (l_ParameterValue == null)
                    continue;

                // Uses the same simple-name dispatch as setProductCustomAttribute. Values of
                // unmatched types, such as a Long or a list, are left out of the event without any
                // report.
                switch (l_ParameterValue.getClass().getSimpleName()) {
                    case "String":
                        event.addParameterWithString(l_ParameterName, (String) l_ParameterValue);
                        break;
                    case "Double":
                        event.addParameterWithDouble(l_ParameterName, (Double) l_ParameterValue);
                        break;
                    case "Integer":
                        event.addParameterWithInt(l_ParameterName, (Integer) l_ParameterValue);
                        break;
                    case "Boolean":
                        event.addParameterWithBoolean(l_ParameterName, (Boolean) l_ParameterValue);
                        break;
                    case "Date":
                        event.addParameterWithDate(l_ParameterName, (Date) l_ParameterValue);
                        break;
                    case "String[]":
                        event.addParameterWithArray(l_ParameterName, (String[]) l_ParameterValue);
                        break;
                }
            }

            event.build();
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }
    }

    // This method is for tracking cart page visits.
    public static void visitCartPage(final ArrayList<Map<String, Object>> p_ProductList) {
        try {
            // Unpacks elements the same way as convertArrayToInsiderProductArray. A failure while
            // unpacking any element jumps to the catch, so Insider.Instance.visitCartPage is never
            // called. Products that createProduct rejects still reach it as null slots.
            final InsiderProduct[] insiderProducts = new InsiderProduct[p_ProductList.size()];
            for (int i = 0; i < p_ProductList.size(); ++i) {
                insiderProducts[i] = createProduct((Map<String, Object>) p_ProductList.get(i).get("productMustMap"), (Map<String, Object>) p_ProductList.get(i).get("productOptMap"));
            }

            Insider.Instance.visitCartPage(insiderProducts);
        } catch (final Exception p_Exception) {
            Insider.Instance.putException(p_Exception);
        }
    }
}
