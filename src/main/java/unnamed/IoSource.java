package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source of data that can be opened for reading.
 */
public interface IoSource {
    InputStream open() throws IOException;
}
