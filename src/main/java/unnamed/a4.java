package unnamed;

/**
 * Minified name of the start-for-result contract; the same thing as {@link ResultContract}.
 */
public class a4 extends ResultContract {

    public a4(int kind) {
        super(kind);
    }
}
