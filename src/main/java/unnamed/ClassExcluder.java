/*
 * Decides, as a Gson TypeAdapterFactory, whether a type gets an ExcludingTypeAdapter or is left to
 * the next factory. create asks isExcluded twice, once with primary true and once with false, and
 * builds the adapter when either answers yes. Both strategy lists are the same empty list, so only
 * the second check can answer true: for a non-enum class that is anonymous or local and not
 * static.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ClassExcluder implements TypeAdapterFactory, Cloneable {
    public static final ClassExcluder DEFAULT = new ClassExcluder();

    public final List strategies = Collections.EMPTY_LIST;
    public final List alternateStrategies = strategies;

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        boolean excludedPrimary = isExcluded(rawType, true);
        boolean excludedAlternate = isExcluded(rawType, false);
        if (excludedPrimary || excludedAlternate) {
            // The two flags are passed alternate first, then primary.
            return new ExcludingTypeAdapter(this, excludedAlternate, excludedPrimary, gson, typeToken);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson asks the next
        // factory.
        return null;
    }

    public final boolean isExcluded(Class cls, boolean primary) {
        Iterator it;
        if (!primary && !Enum.class.isAssignableFrom(cls)) {
            // Only reached for the alternate check on non-enum classes; a static, anonymous or
            // local class is not excluded by this rule.
            if (!Modifier.isStatic(cls.getModifiers()) && (cls.isAnonymousClass() || cls.isLocalClass())) {
                return true;
            }
        }
        if (primary) {
            it = this.strategies.iterator();
        } else {
            it = this.alternateStrategies.iterator();
        }
        // Both strategy lists are empty, so any element here is unexpected.
        if (it.hasNext()) {
            throw StringFormats.unexpectedElement(it);
        }
        return false;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same list references.
            return (ClassExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; it is turned into an error
            // rather than a checked exception.
            throw new AssertionError(e);
        }
    }
}
