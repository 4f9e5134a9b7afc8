/*
 * Builds, once when the class loads, the shared registration objects for the AES-GCM key type: a
 * key-class wrapper, a key-manager marker, and two templates. Both templates are built from the
 * same encoded type URL, so they name one key type.
 */
package unnamed;

public abstract class AesGcmKeyTemplates {
  public static final KeyTypeWrapper keyManagerType;

  public static final KeyTemplateWrapper keyTypeTemplate;

  public static final KeyTypeMarker keyManagerRegistration;

  public static final KeyTemplateRegistration rawKeyTemplate;

  static {
    EncodedBytes typeUrl = ByteEncoding.fromAscii("type.googleapis.com/google.crypto.tink.AesGcmKey");
    keyManagerType = new KeyTypeWrapper(AesGcmKey.class);
    keyTypeTemplate = new KeyTemplateWrapper(typeUrl);
    keyManagerRegistration = new KeyTypeMarker(AesGcmKeyManager.class);
    SerializationFunction parser = new SerializationFunction(4);
    rawKeyTemplate = new KeyTemplateRegistration(typeUrl, parser);
  }
}
