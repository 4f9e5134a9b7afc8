/*
 * Extends the Google API client's common request initializer so that each request gets the common
 * setup first and is then handed, as a JSON request, to a hook that subclasses implement.
 */
package unnamed;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.CommonGoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;

import java.io.IOException;

/**
 * Request initializer that adds a step for JSON requests.
 */
public abstract class JsonInitializableRequest extends CommonGoogleClientRequestInitializer {
  public abstract void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws IOException;

  @Override
  public final void initialize(AbstractGoogleClientRequest<?> request) throws IOException {
    super.initialize(request);
    // The cast throws ClassCastException for a request that is not an
    // AbstractGoogleJsonClientRequest, after the common initialization has already been applied.
    this.initializeJsonRequest((AbstractGoogleJsonClientRequest<?>)request);
  }

  public JsonInitializableRequest(CommonGoogleClientRequestInitializer.Builder builder) {
    super(builder);
  }

  public JsonInitializableRequest(String first, String second) {
    super(first, second);
  }
}
