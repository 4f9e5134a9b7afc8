/*
 * Adds an optional JsonFactory to GenericData so its fields can print themselves as JSON. With no
 * factory set, both string methods fall back to GenericData's own toString.
 */
package unnamed;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.GenericData;

import java.io.IOException;

public class GenericJson extends GenericData {
  private JsonFactory jsonFactory;

  @Override
  public GenericJson clone() {
    return (GenericJson) super.clone();
  }

  public final JsonFactory getFactory() {
    return this.jsonFactory;
  }

  /**
   * Returns this type rather than GenericData so calls can chain.
   */
  @Override
  public GenericJson set(String fieldName, Object value) {
    super.set(fieldName, value);
    return this;
  }

  public final void setFactory(JsonFactory jsonFactory) {
    this.jsonFactory = jsonFactory;
  }

  public String toPrettyString() throws IOException {
    JsonFactory jsonFactory = this.jsonFactory;
    if (jsonFactory != null) {
      return jsonFactory.toPrettyString(this);
    }
    return super.toString();
  }

  @Override
  public String toString() {
    JsonFactory jsonFactory = this.jsonFactory;
    if (jsonFactory != null) {
      try {
        // An IOException from the factory is handed to rethrowAsRuntime, because toString cannot
        // declare it.
        return jsonFactory.toString(this);
      } catch (IOException e) {
        IntentExtras.rethrowAsRuntime(e);
        throw null;
      }
    }
    return super.toString();
  }
}
