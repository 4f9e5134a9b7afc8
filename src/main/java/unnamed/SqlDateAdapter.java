package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends JsonValueAdapter {

    /**
     * Handles exactly java.sql.Date and returns null to decline every other type, including
     * subclasses.
     */
    public static final JsonAdapterFactory FACTORY = new JsonAdapterFactory() {
        @Override
        public final JsonValueAdapter createAdapter(JsonMapper mapper, TypeToken typeToken) {
            if (typeToken.getRawType() == Date.class) {
                return new SqlDateAdapter(0);
            }
            return null;
        }
    };
    /**
     * SimpleDateFormat is not thread-safe, so every parse and format of this shared instance runs
     * inside synchronized(this).
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    public SqlDateAdapter(int i) {
        this();
    }

    @Override
    public final Object readValue(JsonTokenReader reader) {
        // Token 9 is consumed as a null value, and null is returned without parsing.
        if (reader.peekToken() == 9) {
            reader.consumeNull();
            return null;
        }
        String text = reader.nextText();
        synchronized (this) {
            // The time zone is saved and restored in finally, so a parse can never leave the
            // shared format in a different zone.
            TimeZone timeZone = this.dateFormat.getTimeZone();
            try {
                java.util.Date parsed = this.dateFormat.parse(text);
                return new Date(parsed.getTime());
            } catch (ParseException e) {
                String message = "Failed parsing '" + text + "' as SQL Date; at path " + reader.pathString(true);
                // The parse failure is wrapped with the offending text and the JSON path for
                // diagnosis.
                throw new JsonSyntaxException(message, e);
            } finally {
                this.dateFormat.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public final void writeValue(JsonTokenWriter writer, Object value) throws IOException {
        Date date = (Date) value;
        String formatted;
        if (date == null) {
            writer.writeNull();
            return;
        }
        synchronized (this) {
            formatted = this.dateFormat.format(date);
        }
        writer.writeText(formatted);
    }
}
