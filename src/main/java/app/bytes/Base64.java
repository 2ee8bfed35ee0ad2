package app.bytes;

/**
 * The standard Base64 alphabet (RFC 4648), as bytes.
 */
public abstract class Base64 {
    public static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
}
