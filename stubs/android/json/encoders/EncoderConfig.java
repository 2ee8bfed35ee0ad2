package json.encoders;

import java.util.HashMap;

/** Stand-in for firebase-encoders-json's DataEncoder settings that JsonValueWriter takes. */
public final class EncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder = new MapEntryEncoder(0);
    public boolean ignoreNulls;
}
