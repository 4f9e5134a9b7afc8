/*
 * Implementations report a class through getType and rebuild objects from bytes.
 */
package unnamed;

public interface Serializer {
    public Class getType();
    public Object deserialize(byte[] bytes);
}
