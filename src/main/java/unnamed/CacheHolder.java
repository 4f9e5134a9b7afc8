package unnamed;

/**
 * Pairs an executor with a cache created with 16 as its argument.
 */
public final class CacheHolder {
    public final TaskExecutor source;
    public final qp cache;

    public CacheHolder(TaskExecutor source) {
        this.source = source;
        this.cache = new qp(16);
    }
}
