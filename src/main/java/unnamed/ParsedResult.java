package unnamed;

/**
 * What a JSON response was parsed into.
 */
public interface ParsedResult {
}
