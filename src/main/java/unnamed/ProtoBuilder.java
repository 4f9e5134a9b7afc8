/*
 * A builder starts on a copy of the default. build hands out instance and marks it shared, and the
 * first change after that takes a fresh copy.
 */
package unnamed;

/**
 * Builds a message by changing a copy of it: instance is the message being built; copyOnWrite
 * must be called before changing it, so a message already returned by build is never changed.
 */
public class ProtoBuilder {
    /** A message a builder can copy. */
    public interface Message {
        Message copy();
    }

    public Object instance;
    private boolean built;

    public ProtoBuilder(Object defaultInstance) {
        this.instance = defaultInstance instanceof Message ? ((Message) defaultInstance).copy() : defaultInstance;
    }

    public final void copyOnWrite() {
        // Copies only after a build, so several changes between builds share one copy; a
        // non-Message instance is never copied.
        if (built && instance instanceof Message) {
            instance = ((Message) instance).copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }
}
