/*
 * Holds two tag strings built once, at class load, by Logger2.tag.
 */
package unnamed;

public abstract class LogTags {
    public static final String EMPTY = Logger2.tag("");
    public static final String TAG = Logger2.tag("BrdcstRcvrCnstrntTrckr");
}
