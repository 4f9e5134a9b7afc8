/*
 * Answers one question per message class: whether the factory chain can describe it.
 */
package unnamed;

/**
 * Tells which protobuf message classes the message-info factory chain it stands for can describe
 * (ServiceAdapter kind 1 holds the chain).
 */
public interface MessageSchemaFactory {
    boolean isSupported(Class<?> messageClass);
}
