package unnamed;

/**
 * Receives a single Result once an operation completes.
 */
public interface ResultCallback {
    void onResult(Result result);
}
