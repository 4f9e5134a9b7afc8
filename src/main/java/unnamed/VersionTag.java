/*
 * Holds a name and a version as two final public strings, set once by the constructor.
 */
package unnamed;

/**
 * A library's name and version, as PairSerializer writes them ("name/version").
 */
public final class VersionTag {
    public final String name;
    public final String version;

    public VersionTag(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
