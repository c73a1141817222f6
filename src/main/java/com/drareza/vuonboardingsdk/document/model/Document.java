/*
 * A serializable value holder for one document's text fields, an int format code and a free-form
 * key/value map that callers fill through addData. Equality compares every field, including the
 * map, through a null-tolerant helper that also requires matching runtime classes. Two instances
 * built by different constructors still compare equal when their stored values agree.
 */
package com.drareza.vuonboardingsdk.document.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Document implements Serializable {

    private String rawValue;
    private String number;
    private String names;
    private String lastNames;
    private String gender;
    private String birthdate;
    /**
     * Created once and never replaced. addData and any caller holding the reference from getData
     * mutate this same map, and equals compares its entries. For serialization to succeed, every
     * value put here must itself be serializable.
     */
    private final Map<String, Object> data = new HashMap<>();
    private String type;
    private String order;
    private int format;

    public Document() {
    }

    /**
     * Leaves every other field null, format at 0 and the data map empty.
     */
    public Document(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Leaves rawValue and order null and format at 0; they can be filled later through their
     * setters.
     */
    public Document(String number, String names, String lastNames, String gender, String birthdate, String type) {
        this.number = number;
        this.names = names;
        this.lastNames = lastNames;
        this.gender = gender;
        this.birthdate = birthdate;
        this.type = type;
    }

    /**
     * Two nulls count as equal and one null as unequal. Otherwise both values must have the exact
     * same runtime class before equals is consulted. For example, a HashMap and a TreeMap holding
     * the same entries compare unequal here, even though Map.equals alone would accept them.
     */
    private boolean areNullOrEqual(Object prop1, Object prop2) {
        if (prop1 == null && prop2 == null) return true;
        else {
            if (prop1 == null || prop2 == null) return false;
            else {
                if (prop1.getClass() != prop2.getClass()) return false;
            }
        }
        return prop1.equals(prop2);
    }

    /**
     * A duplicate key replaces the earlier value, as HashMap.put does. Null keys and values are
     * accepted.
     */
    public void addData(String key, Object value) {
        this.data.put(key, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // The runtime classes must match exactly, so an instance of a subclass never equals a
        // plain Document.
        if (this.getClass() != obj.getClass()) return false;

        Document document = (Document) obj;

        // getFormat is autoboxed to Integer on both sides, so the class check passes and the
        // comparison is by value. The && chain stops at the first field that differs.
        return areNullOrEqual(document.getRawValue(), this.getRawValue()) &&
                areNullOrEqual(document.getNumber(), this.getNumber()) &&
                areNullOrEqual(document.getNames(), this.getNames()) &&
                areNullOrEqual(document.getLastNames(), this.getLastNames()) &&
                areNullOrEqual(document.getGender(), this.getGender()) &&
                areNullOrEqual(document.getBirthdate(), this.getBirthdate()) &&
                areNullOrEqual(document.getType(), this.getType()) &&
                areNullOrEqual(document.getOrder(), this.getOrder()) &&
                areNullOrEqual(document.getFormat(), this.getFormat()) &&
                areNullOrEqual(document.getData(), this.getData());
    }

    public String getBirthdate() {
        return birthdate;
    }

    /**
     * Returns the live map rather than a copy, so edits made through it change this document and
     * the result of equals.
     */
    public Map<String, Object> getData() {
        return data;
    }

    public int getFormat() {
        return format;
    }

    public String getGender() {
        return gender;
    }

    public String getLastNames() {
        return lastNames;
    }

    public String getNames() {
        return names;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder() {
        return order;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getType() {
        return type;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastNames(String lastNames) {
        this.lastNames = lastNames;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    public void setType(String type) {
        this.type = type;
    }

}
