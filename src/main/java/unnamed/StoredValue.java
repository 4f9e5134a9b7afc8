package unnamed;

/**
 * A value that is handed out as it is, with no lookup (FunctionWrapper kind 6 returns it).
 */
public interface StoredValue {
}
