package app.arrays;

import java.util.Arrays;

/**
 * Byte array copies.
 */
public abstract class ArrayUtils {

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
