package unnamed;

/**
 * Immutable pair that keeps one key and one key template together.
 */
public final class ListenerPair {

  public final Key2 first;
  public final KeyTemplate second;
  public ListenerPair(
      final Key2 first,
      final KeyTemplate second) {
    this.first = first;
    this.second = second;
  }
}
