package unnamed;

/**
 * One shared Schema pairing STRING keys with MESSAGE values, built once when the class loads.
 */
public abstract class SchemaHolder {
  public static final Schema defaultSchema;

  static {
    FieldType keyType = FieldType.STRING;
    FieldType valueType = FieldType.MESSAGE;
    MessageFactory2 defaultValue = MessageFactory2.getInstance();
    defaultSchema = new Schema(keyType, valueType, defaultValue);
  }
}
