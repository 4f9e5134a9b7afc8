package unnamed;

/**
 * A key object built from stored key data: a key, or the parameters a key is made with.
 */
public interface KeyPrimitive {
}
