package descriptors;

import encoding.FieldDescriptor;

/** Stand-in for firebase-encoders' map-entry field descriptors. */
public final class FieldNames {
    public static final FieldDescriptor KEY = new FieldDescriptor("key");
    public static final FieldDescriptor VALUE = new FieldDescriptor("value");
}
