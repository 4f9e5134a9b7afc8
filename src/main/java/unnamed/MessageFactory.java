/*
 * A caller checks support for a message class before asking for its layout.
 */
package unnamed;

/**
 * Gives the layout (MessageInfo) of the protobuf message classes it supports.
 */
public interface MessageFactory {
    boolean supports(Class cls);

    MessageInfo factoryFor(Class cls);
}
