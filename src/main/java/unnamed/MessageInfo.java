/*
 * Holds the three parts that describe a protobuf message class. The fields are final and set once,
 * and the objects array is kept as given, without a copy.
 */
package unnamed;

/**
 * How a protobuf message class is laid out: its default instance, the encoded field info and the
 * objects (field names, nested classes) the info refers to.
 */
public final class MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
