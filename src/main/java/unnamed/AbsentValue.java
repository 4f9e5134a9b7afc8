/*
 * A single enum constant stands for every empty optional, so isPresent is fixed at false.
 */
package unnamed;

/**
 * The optional value that is absent.
 */
public enum AbsentValue {
    INSTANCE;

    public boolean isPresent() {
        return false;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}
