/*
 * Subclasses choose the order. root stays fixed for the state, and a null from next() ends this
 * level of the walk.
 */
package unnamed;

import java.io.File;

/**
 * One step of a file tree walk at root: next() gives the next file of this level (the root itself
 * or one of its children, in the subclass's order), or null when the level is done.
 */
public abstract class WalkState {
    public final File root;

    public WalkState(File root) {
        this.root = root;
    }

    public abstract File next();
}
