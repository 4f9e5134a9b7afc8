package unnamed;

public interface ReadOnlyMarker extends MappedMarker {
}
