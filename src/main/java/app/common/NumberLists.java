package app.common;

import java.util.ArrayList;
import java.util.List;

/** Lists of numbers as text, for pickers. */
public class NumberLists {

    /** "0" .. count - 1. */
    public static List<String> listNumbers(int count) {
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
