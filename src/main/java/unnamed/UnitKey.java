/*
 * Singleton key: every UnitKey equals every other, and all share the class's hash code.
 */
package unnamed;

public final class UnitKey extends Key {

  public static final UnitKey instance = new UnitKey();

  @Override
  public boolean equals(Object that) {
    return that instanceof UnitKey;
  }

  @Override
  public int hashCode() {
    return UnitKey.class.hashCode();
  }
}
