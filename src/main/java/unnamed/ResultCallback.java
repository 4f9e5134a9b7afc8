/*
 * Callback that receives a single result object through onResult.
 */
package unnamed;

public interface ResultCallback extends BaseCallback {
    void onResult(Object result);
}
