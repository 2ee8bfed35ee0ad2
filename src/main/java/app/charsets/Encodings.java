package app.charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that encoded text is read and written in.
 */
public abstract class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
