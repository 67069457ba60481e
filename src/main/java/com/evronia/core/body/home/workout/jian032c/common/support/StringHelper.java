package com.evronia.core.body.home.workout.jian032c.common.support;

/** Small text and number helpers called beside the app's screens. */
public class StringHelper {

    public String parseIntOrDefault(String a, int b) {
        return (String.valueOf(a) + " " + String.valueOf(b)).trim();
    }

    public String toEmptyString(String a) {
        return "";
    }
}
