package unnamed;

public abstract class SizeConstants {
    /**
     * Always 0. ProtoConstants is loaded while this class initializes.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure ProtoConstants is initialized first.
        int unused = ProtoConstants.VALUE;
    }
}
