/*
 * Gson TypeAdapter that converts java.sql.Date to and from strings in the "MMM d, yyyy" pattern of
 * the default locale. FACTORY supplies a new adapter only for that exact type. Both directions
 * share one SimpleDateFormat and lock on the adapter around every use, because SimpleDateFormat
 * keeps mutable state during parse and format.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter {

    /**
     * Matches only the exact raw type java.sql.Date. For any other type it returns null, which
     * tells Gson to try its other factories.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson mapper, TypeToken typeToken) {
            if (typeToken.getRawType() == Date.class) {
                return new SqlDateAdapter(0);
            }
            return null;
        }
    };
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    /**
     * The int argument is ignored; it just runs the private constructor.
     */
    public SqlDateAdapter(int i) {
        this();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed as a null value, and null is returned without parsing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        // The time zone is captured before parsing and restored in finally, so any zone change
        // made during a parse does not carry over to later calls on the shared format.
        synchronized (this) {
            TimeZone timeZone = this.dateFormat.getTimeZone();
            try {
                java.util.Date parsed = this.dateFormat.parse(text);
                return new Date(parsed.getTime());
            } catch (ParseException e) {
                String message = "Failed parsing '" + text + "' as SQL Date; at path " + reader.getPreviousPath();
                throw new JsonSyntaxException(message, e);
            } finally {
                this.dateFormat.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Date date = (Date) value;
        String formatted;
        // A null date is written as a JSON null, mirroring read.
        if (date == null) {
            writer.nullValue();
            return;
        }
        synchronized (this) {
            formatted = this.dateFormat.format(date);
        }
        // Only the formatting is done under the lock. The writer is called after the lock is
        // released.
        writer.value(formatted);
    }
}
