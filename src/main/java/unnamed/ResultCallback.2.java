package unnamed;

/**
 * Adds no members of its own; it only names a kind of BaseCallback.
 */
public interface ResultCallback extends BaseCallback {

}
