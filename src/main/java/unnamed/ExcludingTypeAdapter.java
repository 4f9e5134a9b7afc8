/*
 * Each direction is decided by a flag fixed at construction. A skipped read consumes the whole
 * JSON value with skipValue, so the reader stays on the next token. A skipped write emits JSON
 * null. The direction that is not skipped goes through the delegate field, which
 * getDelegateAdapter fills on first use with skipPast as the factory to pass over.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The adapter {@link ClassExcluder} gives an excluded type: reading skips the JSON value and gives
 * null when deserialization is excluded, writing writes null when serialization is excluded; the
 * other direction goes to the adapter Gson would use without the excluder, looked up once.
 */
public final class ExcludingTypeAdapter extends TypeAdapter {
    public final TypeAdapterFactory skipPast;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final Gson gson;
    public final TypeToken type;
    public TypeAdapter delegate;

    public ExcludingTypeAdapter(TypeAdapterFactory skipPast, boolean skipDeserialize, boolean skipSerialize, Gson gson,
            TypeToken type) {
        this.skipPast = skipPast;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (skipDeserialize) {
            // Skipping the value, rather than just returning null, keeps the reader in step.
            // Without it, the value would be read as if it were the next token.
            in.skipValue();
            return null;
        }
        return delegate().read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (skipSerialize) {
            out.nullValue();
            return;
        }
        delegate().write(out, value);
    }

    private TypeAdapter delegate() {
        TypeAdapter found = delegate;
        if (found == null) {
            // Passing skipPast asks Gson for the adapter that comes after the excluder, so this
            // adapter is not returned again. The lookup runs only when the direction that is not
            // skipped is first used.
            found = gson.getDelegateAdapter(skipPast, type);
            delegate = found;
        }
        return found;
    }
}
