package encoding;

/** Stand-in for firebase-encoders' ObjectEncoder: writes a value as a JSON object's fields. */
public interface ObjectEncoder extends Encoder {
}
