/*
 * Passes every model straight through: handles accepts anything, and buildLoadData returns the
 * model unchanged and ignores the size and options.
 */
package unnamed;

/**
 * A model loader for models that are already their own data (Glide's unit loader): it handles
 * every model, and the data it loads is the model itself. kind tells the merged loaders apart.
 */
public final class BasicResourceLoader implements ResourceLoader {
    public final int kind;

    public BasicResourceLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        // No model is refused, not even null.
        return true;
    }

    @Override
    public Object buildLoadData(Object model, int width, int height, EncodeOptions options) {
        // A unit model needs no fetching: its data is the model itself.
        return model;
    }
}
