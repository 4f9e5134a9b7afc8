package unnamed;

/** Gives an instance (a provider in a dependency graph). */
public interface InstanceProvider {
    Object get();
}
