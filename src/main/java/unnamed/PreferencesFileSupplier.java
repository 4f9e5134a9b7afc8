package unnamed;

/**
 * Supplies the file a preferences store is kept in.
 */
public interface PreferencesFileSupplier {
    Object get();
}
