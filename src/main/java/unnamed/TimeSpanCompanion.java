/*
 * Hands out the single shared TimeSpanSerializer; serializer() never builds a new one, so every
 * lookup gets the same descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * TimeSpan's companion (its static Companion field), through which kotlinx.serialization finds
 * the class's serializer.
 */
public final class TimeSpanCompanion {
    public final KSerializer serializer() {
        return TimeSpanSerializer.INSTANCE;
    }
}
