package unnamed;

public final class InitializingMarker implements Marker {
  // Loading this class triggers the global setup.
  static {
    Globals.getGlobalInstance();
  }
}
