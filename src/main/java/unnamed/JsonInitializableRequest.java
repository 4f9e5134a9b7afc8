package unnamed;

/**
 * Request initializer that adds a step for JSON requests.
 */
public abstract class JsonInitializableRequest extends RequestInitializer {
  public abstract void initializeJsonRequest(JsonClientRequest request);

  @Override
  public final void initialize(ClientRequest request) {
    // Base initialization runs first. Every request passed here must be a JsonClientRequest, or
    // the cast throws.
    super.initialize(request);
    this.initializeJsonRequest((JsonClientRequest)request);
  }

  public JsonInitializableRequest(InitializerBuilder builder) {
    super(builder);
  }

  public JsonInitializableRequest(String first, String second) {
    super(first, second);
  }
}
