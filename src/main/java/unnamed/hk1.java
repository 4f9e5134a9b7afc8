/*
 * Implementers return their protobuf message from a(), so callers read any holder the same way.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/**
 * Gives the protobuf message an object holds.
 */
public interface hk1 {
    GeneratedMessageLite a();
}
