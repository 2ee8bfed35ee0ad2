/*
 * Writes a scalar into a ValueEncoderContext: kind 0 casts the object to String, and any other
 * kind casts it to Boolean and unboxes it, so a null or mismatched object fails the cast or the
 * unboxing.
 */
package json.encoders;

import java.io.IOException;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class ScalarEncoder implements ValueEncoder {
    public final int kind;

    public ScalarEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) obj2).add((String) obj);
                return;
            default:
                ((ValueEncoderContext) obj2).add(((Boolean) obj).booleanValue());
                return;
        }
    }

}
