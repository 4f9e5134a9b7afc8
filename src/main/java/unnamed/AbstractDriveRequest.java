/*
 * Narrows the client's object parser to JsonObjectParser so subclasses can reach its JsonFactory;
 * this needs a Drive.Builder configured with a JsonObjectParser.
 */
package unnamed;

import com.google.api.client.googleapis.services.AbstractGoogleClient;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonObjectParser;
import com.google.api.services.drive.Drive;

/**
 * Base for Drive clients whose object parser is JSON based.
 */
public abstract class AbstractDriveRequest extends AbstractGoogleClient {

  public final JsonFactory getJsonFactory() {
    return getObjectParser().getJsonFactory();
  }

  @Override
  public JsonObjectParser getObjectParser() {
    // Throws ClassCastException if the builder set any other parser type.
    return (JsonObjectParser) super.getObjectParser();
  }

  public AbstractDriveRequest(Drive.Builder builder) {
    super(builder);
  }
}
