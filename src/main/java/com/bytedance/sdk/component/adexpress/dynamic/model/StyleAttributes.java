/*
 * Holds one style entry: a property name, its unit, a label and a pair of ElementStyle values,
 * with plain getters and setters. getTypeCode turns the property name into an integer code, mostly
 * by looking it up in a static table filled once when the class loads. For one property name, the
 * unit is inspected before the table is used. toString renders every field into a single line of
 * text.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import static text.StringDecoder.decode;

public class StyleAttributes {

    /**
     * Public, static and mutable, so every instance shares it. Several names map to the same code,
     * and the stored codes run from 0 to 27, so the -1 returned for unknown names never matches a
     * table value.
     */
    public static final Map<String,Integer> TYPE_CODES = new HashMap<>();

    static {
        TYPE_CODES.put(decode(""), 8);
        TYPE_CODES.put(decode(""), 6);
        TYPE_CODES.put(decode(""), 6);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 17);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 23);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 4);
        TYPE_CODES.put(decode(""), 5);
        TYPE_CODES.put(decode(""), 9);
        TYPE_CODES.put(decode(""), 3);
        TYPE_CODES.put(decode(""), 3);
        TYPE_CODES.put(decode(""), 3);
        TYPE_CODES.put(decode(""), 22);
        TYPE_CODES.put(decode(""), 12);
        TYPE_CODES.put(decode(""), 2);
        TYPE_CODES.put(decode(""), 2);
        TYPE_CODES.put(decode(""), 2);
        TYPE_CODES.put(decode(""), 2);
        TYPE_CODES.put(decode(""), 2);
        TYPE_CODES.put(decode(""), 2);
        TYPE_CODES.put(decode(""), 2);
        TYPE_CODES.put(decode(""), 1);
        TYPE_CODES.put(decode(""), 2);
        TYPE_CODES.put(decode(""), 6);
        TYPE_CODES.put(decode(""), 6);
        TYPE_CODES.put(decode(""), 6);
        TYPE_CODES.put(decode(""), 24);
        TYPE_CODES.put(decode(""), 26);
        TYPE_CODES.put(decode(""), 25);
        TYPE_CODES.put(decode(""), 7);
        TYPE_CODES.put(decode(""), 7);
        TYPE_CODES.put(decode(""), 7);
        TYPE_CODES.put(decode(""), 7);
        TYPE_CODES.put(decode(""), 10);
        TYPE_CODES.put(decode(""), 11);
        TYPE_CODES.put(decode(""), 19);
        TYPE_CODES.put(decode(""), 21);
        TYPE_CODES.put(decode(""), 13);
        TYPE_CODES.put(decode(""), 20);
        TYPE_CODES.put(decode(""), 14);
        TYPE_CODES.put(decode(""), 13);
        TYPE_CODES.put(decode(""), 15);
        TYPE_CODES.put(decode(""), 27);
        TYPE_CODES.put(decode(""), 13);
        TYPE_CODES.put(decode(""), 16);
        TYPE_CODES.put(decode(""), 6);
        TYPE_CODES.put(decode(""), 18);
        TYPE_CODES.put(decode(""), 0);
        TYPE_CODES.put(decode(""), 0);
    }

    /**
     * Nothing here checks that from and to are set, so callers that read them or call getFromSize
     * must set them first.
     */
    public ElementStyle from;
    public ElementStyle to;
    public String property;
    public String unit;
    public String label;

    /**
     * Looks up the type code of the property; 0 when no property is set, -1 when it is unknown.
     */
    public int getTypeCode() {
        // Both null and empty return 0, which is also the table code for several names, so 0 alone
        // does not show whether a property was set.
        if (TextUtils.isEmpty(property)) {return 0;}
        if (property.equals(decode(""))){
            // String concatenation turns a null unit into the text null, so this never throws.
            // Combined text holding the first decoded marker returns 4, otherwise the second
            // returns 5, and text with neither marker falls through to the table lookup.
            String withUnit = property + unit;
            if (withUnit.contains(decode(""))) {
                return 4;
            }
            if (withUnit.contains(decode(""))) {
                return 5;
            }
        }
        if (TYPE_CODES.get(property) != null) { return TYPE_CODES.get(property); }
        return -1;
    }

    public String getProperty() {
        return property;
    }

    public String getUnit() {
        return unit;
    }

    public String getLabel() {
        return label;
    }

    public ElementStyle getFrom() {
        return from;
    }

    /**
     * Throws NullPointerException when from has not been set.
     */
    public int getFromSize() {
        return from.getSize();
    }

    public ElementStyle getTo() {
        return to;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields are joined with decoded labels, and property plus unit, along with the label, are
        // wrapped in single quotes. from and to print through their own toString, and any null
        // field prints as null.
        return sb.append(decode(""))
                .append(property).append("\'").append(decode("")).append(unit).append("\'")
                .append(decode("")).append(from).append(decode(""))
                .append(to).append(decode(""))
                .append(label).append("\'}")
                .toString();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTo(ElementStyle to) {
        this.to = to;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setFrom(ElementStyle from) {
        this.from = from;
    }
}
