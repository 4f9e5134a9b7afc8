/*
 * Hands a named list of messages to whatever delivers them, in one call.
 */
package unnamed;

import java.util.List;

/**
 * Sends a batch of messages under a name.
 */
public interface MessageSender {
    void send(String name, List messages);
}
