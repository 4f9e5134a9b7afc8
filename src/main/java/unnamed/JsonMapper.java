/*
 * Wraps one Gson instance that turns stored JSON text into objects and back.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** The app's JSON mapper (Gson with default settings), for the JSON list columns. */
public final class JsonMapper {
    public final Gson gson = new Gson();

    /**
     * A Type rather than a Class lets callers ask for generic lists. The result is unchecked and
     * must be cast.
     */
    public final Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public final String toJson(Object value) {
        return gson.toJson(value);
    }

    /** JSON has no NaN or infinity. */
    public static void checkFiniteValue(double value) {
        // NaN and both infinities throw IllegalArgumentException; every other double passes.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
        }
    }
}
