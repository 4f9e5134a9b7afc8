/*
 * Provides one shared BackupFlags object. The object is created when the single instance is built,
 * held in a LazyHolder, and read back through get.
 */
package unnamed;

public final class SingletonProvider implements ObjectProvider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final LazyHolder lazy;

    public SingletonProvider() {
        BackupFlags flags = new BackupFlags();
        this.lazy = new LazyHolder(flags);
    }

    @Override
    public final Object get() {
        return (BackupFlags) this.lazy.value;
    }
}
