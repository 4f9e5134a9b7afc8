/*
 * Callback taking a single ResultValue.
 */
package unnamed;

public interface ResultCallback3 {
   void accept(ResultValue value);
}
