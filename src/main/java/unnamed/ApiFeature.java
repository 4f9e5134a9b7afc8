/*
 * Immutable value pairing an API feature's name with its version. toString joins them, e.g. name
 * "x" and version 3 give "x v3".
 */
package unnamed;

/** A Play services API feature: its name and version. */
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public final String getName() {
        return name;
    }

    public final long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return name + " v" + version;
    }
}
