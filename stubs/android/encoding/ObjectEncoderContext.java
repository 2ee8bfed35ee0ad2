package encoding;

import java.io.IOException;

/** Stand-in for firebase-encoders' ObjectEncoderContext: adds named fields. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
