package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the same shared serializer.
     */
    public final ObjectSerializer serializer() {
        return SerializerImpl.INSTANCE;
    }
}
