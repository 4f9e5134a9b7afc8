/*
 * Supplies the single SessionDetailsSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return SessionDetailsSerializer.INSTANCE;
    }
}
