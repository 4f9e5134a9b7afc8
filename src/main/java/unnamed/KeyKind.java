/*
 * Single-constant enum naming the one kind of TypedKey.
 */
package unnamed;

/**
 * The kind a TypedKey is made with; every TypedKey is of the DEFAULT kind, and two keys are equal
 * only when kind and value both are.
 */
public enum KeyKind {
    DEFAULT
}
