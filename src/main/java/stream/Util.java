package stream;

import java.util.logging.Logger;

/** Okio's logger. */
public final class Util {
    public static final Logger logger = Logger.getLogger(okio.Okio.class.getName());
}
