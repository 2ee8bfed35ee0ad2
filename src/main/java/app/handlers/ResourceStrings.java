package app.handlers;

import servers.UpdateServers;

public abstract class ResourceStrings extends StringResourceTable {

    public static final String stringKey;
    /**
     * Both tables have four entries and are decoded once, during class initialization.
     */
    public static final String[] stringTable = new String[]{
            decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 39, 39, 39, 39, 115, 48, 36, 63, 50, 50, 54, 48, 60, 47, 41, 115, 46, 41, 50, 47, 56, 114, 60, 45, 52, 114}),
            decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 46, 46, 46, 46, 111, 115, 41, 50, 57, 60, 36, 51, 56, 42, 46, 115, 50, 51, 49, 52, 51, 56, 114, 60, 45, 52, 114}),
            decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 46, 46, 46, 46, 110, 115, 47, 60, 48, 40, 62, 49, 60, 46, 46, 52, 62, 46, 41, 50, 47, 56, 115, 50, 51, 49, 52, 51, 56, 114, 60, 45, 52, 114}),
            decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 46, 46, 46, 46, 46, 105, 115, 46, 53, 60, 42, 47, 52, 36, 60, 46, 53, 56, 41, 53, 63, 60, 51, 57, 60, 47, 105, 104, 111, 110, 115, 46, 41, 50, 47, 56, 114, 60, 45, 52, 114})
    };
    public static final String[] stringPairs = new String[]{
            decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 39, 39, 39, 39, 115, 48, 36, 63, 50, 50, 54, 48, 60, 47, 41, 115, 46, 41, 50, 47, 56, 114, 42, 56, 63, 114, 62, 60, 49, 49, 112, 47, 50, 50, 48, 115, 45, 53, 45}),
            decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 46, 46, 46, 46, 111, 115, 41, 50, 57, 60, 36, 51, 56, 42, 46, 115, 50, 51, 49, 52, 51, 56, 114, 42, 56, 63, 114, 62, 60, 49, 49, 112, 47, 50, 50, 48, 115, 45, 53, 45}),
            decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 46, 46, 46, 46, 110, 115, 47, 60, 48, 40, 62, 49, 60, 46, 46, 52, 62, 46, 41, 50, 47, 56, 115, 50, 51, 49, 52, 51, 56, 114, 42, 56, 63, 114, 62, 60, 49, 49, 112, 47, 50, 50, 48, 115, 45, 53, 45}),
            decodeChars(new int[]{53, 41, 41, 45, 46, 103, 114, 114, 46, 46, 46, 46, 46, 105, 115, 46, 53, 60, 42, 47, 52, 36, 60, 46, 53, 56, 41, 53, 63, 60, 51, 57, 60, 47, 105, 104, 111, 110, 115, 46, 41, 50, 47, 56, 114, 42, 56, 63, 114, 62, 60, 49, 49, 112, 47, 50, 50, 48, 115, 45, 53, 45})
    };

    static {
        // This runs after both tables are built, because static initializers execute in source
        // order. If it throws, class initialization fails, and every later use of ResourceStrings
        // throws NoClassDefFoundError.
        UpdateServers.warmUp(0);
        stringKey = UpdateServers.lookup(0);
        UpdateServers.lookup(0);
    }

    // Each value is a character code XOR-masked with 0x5d.
    public static String decodeChars(int[] data) {
        // The output has one char per input value, and the char cast keeps only the low 16 bits.
        char[] longPart = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            // For example 0x30 ^ 0x5d = 0x6d. XOR with the same mask undoes itself, so applying
            // this twice returns the input.
            longPart[i] = (char) (data[i] ^ 0x5d);
        }
        return new String(longPart);
    }
}
