/*
 * A singleton FilterState. Its equality depends on the type check plus comparisons of null
 * constants, and its hash comes from a fixed array of false flags and nulls, so every instance
 * hashes the same.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyState implements FilterState {
    public static final EmptyState instance = new EmptyState();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyState)) {
            return false;
        }
        return BitmapUtils.objectsEqual(null, null) && BitmapUtils.objectsEqual(null, null) && BitmapUtils.objectsEqual(null, null) && BitmapUtils.objectsEqual(null, null) && BitmapUtils.objectsEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
