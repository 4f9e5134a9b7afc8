/*
 * Wraps one class reference, such as the AES-GCM key manager class passed in by
 * AesGcmKeyTemplates.
 */
package unnamed;

public final class KeyTypeMarker {

  public final Class keyClass;

  public KeyTypeMarker(final java.lang.Class keyClass) {
    this.keyClass = keyClass;
  }
}
