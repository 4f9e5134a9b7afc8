/*
 * Callback that receives a single boolean result.
 */
package unnamed;

public interface BooleanCallback {
    void onResult(boolean result);
}
