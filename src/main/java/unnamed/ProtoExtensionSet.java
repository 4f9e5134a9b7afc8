/*
 * Keeps extension fields in a SortedEntryMap and serializes single field values in protobuf wire
 * format. makeImmutable freezes nested messages, then the map itself, and then sets the immutable
 * flag. writeField writes one tag and value for a given wire field type, and equals and hashCode
 * compare only the map.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ProtoExtensionSet {
    public static final int DEFAULT_VALUE;
    /**
     * Once true, makeImmutable returns at once.
     */
    public boolean immutable;
    public final SortedEntryMap fields;

    static {
        DEFAULT_VALUE = 0;
        new ProtoExtensionSet(0);
    }

    public ProtoExtensionSet() {
        this.fields = SortedEntryMap.create();
    }

    /**
     * Builds an empty set that is immutable from the start.
     */
    public ProtoExtensionSet(int i) {
        SortedEntryMap newFields = SortedEntryMap.create();
        this.fields = newFields;
        makeImmutable();
        makeImmutable();
    }

    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        SortedEntryMap map = this.fields;
        // Only the array part of the map is scanned here; each value of type e has its schema made
        // immutable and then h called.
        int size = map.entries.size();
        for (int i = 0; i < size; i++) {
            Map.Entry entry = map.getEntryAt(i);
            if (entry.getValue() instanceof androidx.datastore.preferences.protobuf.e) {
                androidx.datastore.preferences.protobuf.e message = (androidx.datastore.preferences.protobuf.e) entry.getValue();
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                registry.schemaFor(message.getClass()).makeImmutable(message);
                message.h();
            }
        }
        // A map that is still mutable and holds any entry, in the array or the overflow, ends in
        // Checks.fail without being frozen.
        if (!map.immutable) {
            if (map.entries.size() > 0) {
                map.getEntryAt(0).getKey().getClass();
                Checks.fail();
                return;
            }
            Iterator iterator = map.overflowEntrySet().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry) iterator.next()).getKey().getClass();
                Checks.fail();
                return;
            }
        }
        if (!map.immutable) {
            // Empty maps become the shared EMPTY_MAP and others are wrapped read-only; the map is
            // then flagged so this runs once.
            map.overflow = map.overflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.overflow);
            map.descendingOverflow = map.descendingOverflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.descendingOverflow);
            map.immutable = true;
        }
        this.immutable = true;
    }

    public static void writeField(CodedWriter writer, WireFieldType type, int number, Object value) throws IOException {
        // A group is bracketed by two tags with wire types 3 and 4 for the same number, instead of
        // a single tag before the value.
        if (type == WireFieldType.GROUP) {
            androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) value;
            writer.writeTag(number, 3);
            message.b(writer);
            writer.writeTag(number, 4);
            return;
        }
        // The value's boxed type must match the field type or the casts below throw
        // ClassCastException.
        writer.writeTag(number, type.wireType);
        switch (type.ordinal()) {
            case 0:
                // Floating values are written as their raw IEEE 754 bits, so NaN payloads are
                // kept.
                writer.writeFixed64(Double.doubleToRawLongBits((Double) value));
                return;
            case 1:
                writer.writeFixed32(Float.floatToRawIntBits((Float) value));
                return;
            case 2:
                writer.writeVarint64((Long) value);
                return;
            case 3:
                writer.writeVarint64((Long) value);
                return;
            case 4:
                writer.writeInt32((Integer) value);
                return;
            case 5:
                writer.writeFixed64((Long) value);
                return;
            case 6:
                writer.writeFixed32((Integer) value);
                return;
            case 7:
                // A boolean is one byte, 1 or 0.
                writer.writeByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                return;
            case 8:
                // Accepts either a ByteString or a String.
                if (value instanceof ByteString) {
                    writer.writeBytes((ByteString) value);
                    return;
                }
                writer.writeString((String) value);
                return;
            case 9:
                ((androidx.datastore.preferences.protobuf.a) value).b(writer);
                return;
            case 10: {
                androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) value;
                // A varint from a(null) is written before the message itself is written with b.
                writer.writeVarint32(((androidx.datastore.preferences.protobuf.e) message).a(null));
                message.b(writer);
                return;
            }
            case 11: {
                if (value instanceof ByteString) {
                    writer.writeBytes((ByteString) value);
                    return;
                }
                // A raw array is length-prefixed: e.g. 3 bytes write varint 3, then the 3 bytes.
                byte[] bytes = (byte[]) value;
                int length = bytes.length;
                writer.writeVarint32(length);
                writer.writeRaw(bytes, 0, length);
                return;
            }
            case 12:
                writer.writeVarint32((Integer) value);
                return;
            case 13:
                writer.writeInt32((Integer) value);
                return;
            case 14:
                writer.writeFixed32((Integer) value);
                return;
            case 15:
                writer.writeFixed64((Long) value);
                return;
            case 16: {
                // zigzag encoding
                int intValue = (Integer) value;
                // E.g. -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small negatives stay short.
                writer.writeVarint32(intValue >> 31 ^ intValue << 1);
                return;
            }
            case 17: {
                // zigzag encoding
                long longValue = (Long) value;
                // Same mapping on 64 bits, e.g. -3 becomes 5.
                writer.writeVarint64(longValue >> 63 ^ longValue << 1);
                return;
            }
            // Other ordinals write only the tag.
            default:
                return;
        }
    }

    @Override
    public final Object clone() {
        // A copy is returned only when the source has no entries. A null first key throws
        // NullPointerException, and any other entry ends in Checks.fail with null returned.
        ProtoExtensionSet protoExtensionSet = new ProtoExtensionSet();
        SortedEntryMap map = this.fields;
        if (map.entries.size() > 0) {
            Map.Entry entryAt = map.getEntryAt(0);
            if (entryAt.getKey() == null) {
                entryAt.getValue();
                throw null;
            }
            Checks.fail();
            return null;
        }
        Iterator it = map.overflowEntrySet().iterator();
        if (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            if (next.getKey() == null) {
                next.getValue();
                throw null;
            }
            Checks.fail();
            return null;
        }
        return protoExtensionSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two sets are equal when their maps are equal; the immutable flag is ignored.
        if (obj instanceof ProtoExtensionSet) {
            return this.fields.equals(((ProtoExtensionSet) obj).fields);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
