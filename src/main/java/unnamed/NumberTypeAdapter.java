/*
 * Provides a Gson TypeAdapter whose kind picks its behaviour: 0 reads and writes doubles and 1
 * floats. Any other kind skips the JSON value on read and writes null. Both numeric kinds turn a
 * JSON null into null and a null value into a JSON null, and pass each number through
 * JsonMapper.checkFiniteValue before writing; only kind 2 changes toString.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
    public final int kind;

    public NumberTypeAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0:
                                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                } else {
                    return Double.valueOf(reader.nextDouble());
                }
            case 1:
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                } else {
                    // Read as a double and then narrowed, so doubles beyond float range become
                    // infinity.
                    return Float.valueOf((float) reader.nextDouble());
                }
            default:
                // skipValue consumes the whole value, including nested arrays and objects, so the
                // reader is positioned at the next token.
                reader.skipValue();
                return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                Number number = (Number) obj;
                if (number == null) {
                    writer.nullValue();
                    return;
                } else {
                    double doubleValue = number.doubleValue();
                    // The value passes through JsonMapper.checkFiniteValue before the writer sees
                    // it.
                    JsonMapper.checkFiniteValue(doubleValue);
                    writer.value(doubleValue);
                    return;
                }
            case 1:
                Number value = (Number) obj;
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                float floatValue = value.floatValue();
                JsonMapper.checkFiniteValue(floatValue);
                // A non-Float Number is replaced by its float value so the output has float
                // precision: Double 1.23456789 is written as 1.2345679.
                if (!(value instanceof Float)) {
                    value = Float.valueOf(floatValue);
                }
                writer.value(value);
                return;
            default:
                // Other kinds write null whatever the value.
                writer.nullValue();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }
}
