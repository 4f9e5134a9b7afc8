/*
 * A loader that accepts any model and returns it unchanged as the load data, ignoring the
 * requested size and options.
 */
package unnamed;

/**
 * The loader of models that are their own data (Glide's unit loader): it takes every model and
 * hands the model itself on as the data to decode. params are the request parameters it was made
 * with.
 */
public final class DefaultLoader implements ResourceLoader {
    public final ParamsBuilder params;

    public DefaultLoader(ParamsBuilder params) {
        this.params = params;
    }

    @Override
    public boolean handles(Object model) {
        // Every model is accepted, so this loader never declines a request.
        return true;
    }

    @Override
    public Object buildLoadData(Object model, int width, int height, EncodeOptions options) {
        return model;
    }
}
