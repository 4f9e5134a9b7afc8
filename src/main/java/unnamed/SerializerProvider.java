/*
 * Hands out the single shared ModelSerializerImpl as a ModelSerializer.
 */
package unnamed;

public final class SerializerProvider {
    public final ModelSerializer serializer() {
        return ModelSerializerImpl.INSTANCE;
    }
}
