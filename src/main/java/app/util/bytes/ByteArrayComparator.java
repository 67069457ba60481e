/*
 * Orders byte arrays lexicographically by signed byte value through Arrays.compare, using one
 * shared instance.
 */
package app.util.bytes;

import java.util.Arrays;
import java.util.Comparator;

public final class ByteArrayComparator implements Comparator<byte[]> {

    public static final ByteArrayComparator INSTANCE = new ByteArrayComparator();

    private ByteArrayComparator() {
    }

    @Override
    public int compare(byte[] first, byte[] second) {
        return Arrays.compare(first, second);
    }
}
