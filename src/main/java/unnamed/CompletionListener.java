/*
 * Single-method callback whose onComplete receives a TaskImpl.
 */
package unnamed;

public interface CompletionListener {

    void onComplete(TaskImpl task);
}
