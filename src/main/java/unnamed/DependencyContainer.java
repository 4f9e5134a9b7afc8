/*
 * One lookup method that returns the dependency stored under a QualifiedKey.
 */
package unnamed;

/** The container a component factory reads its dependencies from, by qualified type. */
public interface DependencyContainer {
    Object get(QualifiedKey key);
}
