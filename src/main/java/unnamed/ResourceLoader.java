/*
 * Callers check handles first and call buildLoadData only for models it accepts, passing the width
 * and height the data is wanted at.
 */
package unnamed;

/**
 * Loads data for a model of one kind (Glide's ModelLoader, as the decompiled image loaders name
 * it): handles tells whether the model is one this loader reads, buildLoadData gives what fetches
 * its data at the requested size.
 */
public interface ResourceLoader {

    boolean handles(Object model);

    Object buildLoadData(Object model, int width, int height, EncodeOptions options);
}
