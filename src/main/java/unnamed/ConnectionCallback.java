package unnamed;

/**
 * A database block that runs on the connection it is given ({@link #run(Object)}); invoking it
 * runs it, so it goes wherever an {@link ActionFunction} goes.
 */
public interface ConnectionCallback extends ActionFunction {

    Object run(Object connection);

    @Override
    default Object invoke(Object connection) {
        return run(connection);
    }
}
