package unnamed;

import java.io.IOException;

public final class NumberTypeAdapter extends JsonValueAdapter {
    public final int kind;

    public NumberTypeAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object read(JsonTokenReader reader) {
        switch (this.kind) {
            case 0:
                // token 9 is a JSON null
                if (reader.peekToken() == 9) {
                    reader.consumeNull();
                    return null;
                } else {
                    return Double.valueOf(reader.readDouble());
                }
            case 1:
                if (reader.peekToken() == 9) {
                    reader.consumeNull();
                    return null;
                } else {
                    return Float.valueOf((float) reader.readDouble());
                }
            default:
                reader.skipValue();
                return null;
        }
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                Number number = (Number) obj;
                if (number == null) {
                    writer.writeNull();
                    return;
                } else {
                    double doubleValue = number.doubleValue();
                    JsonMapper.checkFiniteValue(doubleValue);
                    writer.writeDouble(doubleValue);
                    return;
                }
            case 1:
                Number value = (Number) obj;
                if (value == null) {
                    writer.writeNull();
                    return;
                }
                float floatValue = value.floatValue();
                JsonMapper.checkFiniteValue(floatValue);
                if (!(value instanceof Float)) {
                    value = Float.valueOf(floatValue);
                }
                writer.writeNumber(value);
                return;
            default:
                writer.writeNull();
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
