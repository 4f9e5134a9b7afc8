/*
 * Runs the inherited b(), then passes the text to B of the TextSink held in o.
 */
package unnamed;

public final class TextSubmitter extends BaseTextSubmitter {
    public final void submitText(String text) {
        b();
        ((TextSink) this.o).B(text);
    }

    public TextSubmitter(ya3 instance) {
        super(instance);
    }
}
