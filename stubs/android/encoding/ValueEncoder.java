package encoding;

/** Stand-in for firebase-encoders' ValueEncoder: writes a value as one bare JSON value. */
public interface ValueEncoder extends Encoder {
}
