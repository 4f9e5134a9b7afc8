/*
 * Declares a marker interface extending Kotlin's KMappedMarker, with no members of its own.
 */
package unnamed;

public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
