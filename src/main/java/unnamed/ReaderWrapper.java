/*
 * Concrete ReaderBase that adds nothing beyond passing its reader up.
 */
package unnamed;

public final class ReaderWrapper extends ReaderBase {

  public ReaderWrapper(Reader reader) {
    super(reader);
  }

}
