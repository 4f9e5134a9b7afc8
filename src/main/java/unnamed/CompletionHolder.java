package unnamed;

/**
 * The completing side of a TaskImpl: whoever holds it sets the task's outcome.
 */
public final class CompletionHolder {
    public final TaskImpl task = new TaskImpl();
}
