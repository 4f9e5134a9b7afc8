package unnamed;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import com.google.crypto.tink.shaded.protobuf.Value;
import com.google.crypto.tink.shaded.protobuf.WireFormat.FieldType;

/**
 * One shared map entry pairing STRING keys with MESSAGE values, built once when the class loads.
 */
public abstract class SchemaHolder {
  public static final MapEntryLite defaultSchema;

  static {
    FieldType keyType = FieldType.STRING;
    FieldType valueType = FieldType.MESSAGE;
    Value defaultValue = Value.getDefaultInstance();
    defaultSchema = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
  }
}
