/*
 * Three fixed marker constants with no state beyond their identity.
 */
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

   CoroutineSingletons() {
   }
}
