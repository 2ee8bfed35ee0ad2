package encoding;

import java.io.IOException;

/** Stand-in for firebase-encoders' ValueEncoderContext: adds one bare value. */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
