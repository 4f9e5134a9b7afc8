/*
 * Implemented by ProtoInfoFactoryChain, which combines several of these.
 */
package unnamed;

/** One source of protobuf message descriptions: whether it can describe a message class. */
public interface ProtoInfoFactory {
    boolean isSupported(Class<?> messageClass);
}
