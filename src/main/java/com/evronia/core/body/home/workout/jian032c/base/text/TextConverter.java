package com.evronia.core.body.home.workout.jian032c.base.text;

/** Small text and number helpers called beside the app's screens. */
public class TextConverter {

    public String convert(String a) {
        return (String.valueOf(a)).trim();
    }
}
