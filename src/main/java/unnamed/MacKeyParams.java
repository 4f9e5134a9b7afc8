package unnamed;

/**
 * A MAC (message authentication) key, or the format MAC keys are made from.
 */
public abstract class MacKeyParams implements KeyPrimitive {
}
