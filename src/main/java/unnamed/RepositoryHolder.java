package unnamed;

/**
 * Pairs the executor with a small cache created with 4.
 */
public final class RepositoryHolder {
    public final TaskExecutor repository;
    public final qp cache;

    public RepositoryHolder(TaskExecutor repository) {
        this.repository = repository;
        this.cache = new qp(4);
    }
}
