/*
 * Writes objects as JSON through Android's JsonWriter and serves both as the field-level context
 * for object encoders and as the value-level context for scalar encoders. encodeValue dispatches
 * on runtime type: null, numbers, byte arrays as Base64 strings, other arrays and collections as
 * JSON arrays, String-keyed maps as objects, then registered object encoders, registered value
 * encoders and enum names. Encoders call back into the add methods, which go through encodeField,
 * so nesting recurses until every leaf is written. finish flushes the output and is called once
 * encoding is done.
 */
package json.encoders;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

/**
 * Registry lookups use the exact runtime class, so a subclass without its own entry does not match
 * its parent's encoder.
 */
public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * active is final and true, so checkActive never throws for this class.
     */
    public final boolean active = true;
    public final JsonWriter writer;
    /**
     * Maps a class to an object encoder whose output encodeValue wraps in a JSON object.
     */
    public final HashMap valueEncoders;
    /**
     * Maps a class to a value encoder that writes a single value with no surrounding object.
     */
    public final HashMap typeEncoders;
    public final MapEntryEncoder fallbackEncoder;
    /**
     * When true, a field whose value is null is left out entirely instead of being written as JSON
     * null.
     */
    public final boolean nullsIgnored;

    public JsonValueWriter(BufferedWriter writer, HashMap valueEncoders, HashMap typeEncoders, MapEntryEncoder fallbackEncoder, boolean nullsIgnored) {
        this.writer = new JsonWriter(writer);
        this.valueEncoders = valueEncoders;
        this.typeEncoders = typeEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.nullsIgnored = nullsIgnored;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        checkActive();
        this.writer.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        this.writer.name(str);
        checkActive();
        this.writer.value(j);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        this.writer.name(str);
        checkActive();
        this.writer.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeField(obj, fieldDescriptor.name);
        return this;
    }

    /**
     * Check order matters: byte arrays are tested before the general array branch, so they become
     * one Base64 string rather than an array of numbers.
     */
    public final JsonValueWriter encodeValue(Object obj) {
        try {
            JsonWriter jsonWriter = this.writer;
            if (obj == null) {
                jsonWriter.nullValue();
                return this;
            }
            if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
                return this;
            }
            boolean isArray = obj.getClass().isArray();
            if (isArray) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    checkActive();
                    jsonWriter.value(Base64.encodeToString(bArr, 2));
                    return this;
                }
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        jsonWriter.value(i);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        checkActive();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    // Boxed-number and Object arrays recurse per element, so a null element
                    // becomes JSON null; for example {1, "a", null} writes [1,"a",null].
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    for (Object obj2 : (Object[]) obj) {
                        encodeValue(obj2);
                    }
                }
                jsonWriter.endArray();
                return this;
            }
            if (obj instanceof Collection) {
                Collection collection = (Collection) obj;
                jsonWriter.beginArray();
                for (Object obj3 : collection) {
                    encodeValue(obj3);
                }
                jsonWriter.endArray();
                return this;
            }
            if (obj instanceof Map) {
                Map map = (Map) obj;
                jsonWriter.beginObject();
                // Each key must be a String; any other key type fails the cast and is rethrown as
                // EncodingException naming the key and its class, so a key 5 reports
                // java.lang.Integer.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeField(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            }
            // Object encoders are tried before value encoders, so a class registered in both is
            // written as an object.
            Encoder encoder2 = (ObjectEncoder) this.valueEncoders.get(obj.getClass());
            if (encoder2 != null) {
                jsonWriter.beginObject();
                encoder2.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            Encoder encoder3 = (ValueEncoder) this.typeEncoders.get(obj.getClass());
            if (encoder3 != null) {
                encoder3.encode(obj, this);
                return this;
            }
            if (!(obj instanceof Enum)) {
                jsonWriter.beginObject();
                // The fallback encoder is expected to throw for unknown types.
                this.fallbackEncoder.encode(obj, this);
                throw null;
            }
            // Enums are reached only after both registries miss and are written by constant name,
            // so a constant RED becomes "RED".
            String name = ((Enum) obj).name();
            checkActive();
            jsonWriter.value(name);
            return this;
        } catch (Throwable thrown) {
            // Every throwable, checked IOException included, leaves unchanged through sneakyThrow,
            // which is why this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With nullsIgnored false, a null value still writes its name followed by null; with it true,
     * the name is skipped as well, so a map holding only a null value is written as {}.
     */
    public final JsonValueWriter encodeField(Object obj, String str) throws IOException {
        boolean z = this.nullsIgnored;
        JsonWriter jsonWriter = this.writer;
        if (!z) {
            checkActive();
            jsonWriter.name(str);
            if (obj == null) {
                jsonWriter.nullValue();
                return this;
            }
            encodeValue(obj);
            return this;
        }
        if (obj == null) {
            return this;
        }
        checkActive();
        jsonWriter.name(str);
        encodeValue(obj);
        return this;
    }

    /** Flushes the written JSON to the underlying writer. */
    public final void finish() throws IOException {
        checkActive();
        this.writer.flush();
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
