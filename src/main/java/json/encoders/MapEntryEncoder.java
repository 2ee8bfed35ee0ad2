/*
 * Encodes an object according to kind: kind 1 writes a Map.Entry as two fields, its key under
 * FieldNames.KEY and its value under FieldNames.VALUE, through the given ObjectEncoderContext.
 * Every other kind throws EncodingException naming the object's canonical class, which suits it as
 * the fallback for types with no registered encoder.
 */
package json.encoders;

import java.io.IOException;
import java.util.Map;

import descriptors.FieldNames;
import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
                objectEncoderContext.add(FieldNames.KEY, entry.getKey());
                objectEncoderContext.add(FieldNames.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }

}
