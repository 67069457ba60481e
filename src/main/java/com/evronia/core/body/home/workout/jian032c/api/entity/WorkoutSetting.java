/*
 * Models one selectable workout setting: a typed title and subtitle with a list of labelled
 * choices, carried between Android components as a Parcelable. ofType fills five choices for types
 * 0, 1 and 2, and leaves any other type with null texts and an empty list. Callers mark a choice
 * selected; getSelectedValue or SettingValue.getValue then turns a label into a number by
 * stripping a decoded substring and parsing the rest. The parcel constructors read fields in the
 * same order writeToParcel writes them.
 */
package com.evronia.core.body.home.workout.jian032c.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class WorkoutSetting implements Parcelable {
    public int type = 0;

    public String title = null;
    public String subtitle = null;
    /**
     * Starts empty; the parcel constructor replaces it with a new list built from the parcel.
     */
    public List<SettingValue> values = new ArrayList<>();

    public WorkoutSetting(int type) {
        this.type = type;
    }

    /**
     * Each recognised type gets exactly five choices whose type field copies the setting's type.
     * None is marked selected, so getSelectedValue returns 0 until a caller sets one.
     */
    public static WorkoutSetting ofType(int type) {
        WorkoutSetting setting = new WorkoutSetting(type);
        switch (type) {
            // Listing default first changes nothing, because a switch picks its case by value;
            // unlisted types skip all filling.
            default:
                break;
            case 0:
                setting.title = StringDecoder.decode("");
                setting.subtitle = StringDecoder.decode("");

                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                break;
            case 1:
                setting.title = StringDecoder.decode("");
                setting.subtitle = StringDecoder.decode("");

                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                break;
            case 2:
                setting.title = StringDecoder.decode("");
                setting.subtitle = StringDecoder.decode("");

                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                setting.values.add(new SettingValue(type, StringDecoder.decode("")));
                break;
        }

        return setting;
    }

    /**
     * Returns the number from the first selected choice in list order, so if several are selected
     * the earliest wins. With none selected, or an empty list, it returns 0. Integer.parseInt
     * throws NumberFormatException if the label, after removing the decoded substring, is not a
     * plain integer.
     */
    public int getSelectedValue() {
        for (SettingValue value : values) {
            if (value.selected) {
                return Integer.parseInt(value.label.replace(StringDecoder.decode(""), ""));
            }
        }

        return 0;
    }

    // Parcelable implementation
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Field order here must match the parcel constructor below, since a Parcel is read back by
        // position.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeTypedList(this.values);
    }

    public WorkoutSetting(android.os.Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        // Reading through SettingValue.CREATOR rebuilds each choice with its selected flag.
        this.values = in.createTypedArrayList(SettingValue.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkoutSetting> CREATOR = new Creator<WorkoutSetting>() {
        @Override
        public WorkoutSetting createFromParcel(android.os.Parcel source) {
            return new WorkoutSetting(source);
        }

        @Override
        public WorkoutSetting[] newArray(int size) {
            return new WorkoutSetting[size];
        }
    };

    public static class SettingValue implements Parcelable {
        public int type;
        public String label;

        public boolean selected;

        public SettingValue(int type, String label) {
            this.type = type;
            this.label = label;
        }

        /**
         * Same parsing as getSelectedValue, but for this one choice, whatever its selected flag.
         */
        public int getValue() {
            return Integer.parseInt(label.replace(StringDecoder.decode(""), ""));
        }

        // Parcelable implementation
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.label);
            // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        public SettingValue(Parcel in) {
            this.type = in.readInt();
            this.label = in.readString();
            this.selected = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SettingValue> CREATOR = new Creator<SettingValue>() {
            @Override
            public SettingValue createFromParcel(Parcel source) {
                return new SettingValue(source);
            }

            @Override
            public SettingValue[] newArray(int size) {
                return new SettingValue[size];
            }
        };
    }
}
