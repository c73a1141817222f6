// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** A product: its required fields and the optional ones and custom attributes that were set. */
public class InsiderProduct {
    private final String productId;
    private final String name;
    private final String[] taxonomy;
    private final String imageUrl;
    private final double unitPrice;
    private final String currency;
    private final Map<String, Object> attributes = new HashMap<>();

    InsiderProduct(String productId, String name, String[] taxonomy, String imageUrl, double unitPrice, String currency) {
        this.productId = productId;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageUrl = imageUrl;
        this.unitPrice = unitPrice;
        this.currency = currency;
    }

    private InsiderProduct set(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String[] getTaxonomy() {
        return taxonomy;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public InsiderProduct setSalePrice(double v) { return set("sale_price", v); }
    public InsiderProduct setStock(int v) { return set("stock", v); }
    public InsiderProduct setColor(String v) { return set("color", v); }
    public InsiderProduct setSize(String v) { return set("size", v); }
    public InsiderProduct setQuantity(int v) { return set("quantity", v); }
    public InsiderProduct setShippingCost(double v) { return set("shipping_cost", v); }
    public InsiderProduct setVoucherName(String v) { return set("voucher_name", v); }
    public InsiderProduct setVoucherDiscount(double v) { return set("voucher_discount", v); }
    public InsiderProduct setPromotionName(String v) { return set("promotion_name", v); }
    public InsiderProduct setPromotionDiscount(double v) { return set("promotion_discount", v); }
    public InsiderProduct setGroupCode(String v) { return set("groupcode", v); }
    public InsiderProduct setBrand(String v) { return set("brnd", v); }
    public InsiderProduct setSku(String v) { return set("sku", v); }
    public InsiderProduct setGender(String v) { return set("ge", v); }
    public InsiderProduct setMultipack(String v) { return set("mlt", v); }
    public InsiderProduct setProductType(String v) { return set("pt", v); }
    public InsiderProduct setGtin(String v) { return set("gt", v); }
    public InsiderProduct setDescription(String v) { return set("desc", v); }
    public InsiderProduct setTags(String[] v) { return set("tags", v); }
    public InsiderProduct setInStock(boolean v) { return set("iis", v); }
    public InsiderProduct setCustomAttributeWithString(String k, String v) { return set(k, v); }
    public InsiderProduct setCustomAttributeWithDouble(String k, double v) { return set(k, v); }
    public InsiderProduct setCustomAttributeWithInt(String k, int v) { return set(k, v); }
    public InsiderProduct setCustomAttributeWithBoolean(String k, boolean v) { return set(k, v); }
    public InsiderProduct setCustomAttributeWithDate(String k, Date v) { return set(k, v); }
    public InsiderProduct setCustomAttributeWithArray(String k, String[] v) { return set(k, v); }
}
