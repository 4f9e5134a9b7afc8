/*
 * Takes a decoded resource and options, and returns a resource of another type.
 */
package unnamed;

/** Turns a decoded resource into another form (Glide's transcoder, e.g. GIF drawable to bytes). */
public interface ResourceTranscoder {
    Resource transform(Resource resource, EncodeOptions options);
}
