/*
 * Implemented per message type; the ServiceHub built over a ProtoOutput receives the fields.
 */
package unnamed;

/**
 * Writes the fields of a protobuf message through a field writer.
 */
public interface ProtoSchema {
    void writeTo(Object message, ServiceHub writer);
}
