/*
 * Produces files lazily with one file of lookahead. advance() runs once in the constructor and
 * again after every next(), so nextFile always holds what the following next() returns, or null at
 * the end. Each WalkState yields its own root, then its entries, then null when done. The top of
 * the stack is the directory currently being read.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.io.FileWalkDirection;

/**
 * Iterates the files under a TreeIterable's start file (kind 0): a stack of walk steps, one per
 * directory being read; each directory met is entered with a new step. In bottom-up order
 * (FileTreeIterator) a directory comes after its children, in top-down order (FileIterator) before
 * them. A start file that does not exist gives nothing.
 */
public final class FileTreeWalkIterator implements Iterator<File> {
    /**
     * The deepest directory is on top, and push, peek and pop all work on the head.
     */
    public final ArrayDeque<WalkState> steps = new ArrayDeque<>();
    public final boolean topDown;
    public File nextFile;

    public FileTreeWalkIterator(TreeIterable walk) {
        this.topDown = walk.order == FileWalkDirection.TOP_DOWN;
        File start = (File) walk.source;
        if (start.exists()) {
            steps.push(step(start));
        }
        // Computed ahead of time, so hasNext is only a null check.
        nextFile = advance();
    }

    private WalkState step(File directory) {
        return topDown ? new FileIterator(directory) : new FileTreeIterator(directory);
    }

    private File advance() {
        while (!steps.isEmpty()) {
            WalkState top = steps.peek();
            File file = top.next();
            if (file == null) {
                // An exhausted step is dropped, and the loop carries on with its parent
                // directory's step.
                steps.pop();
            } else if (file.equals(top.root) || !file.isDirectory()) {
                return file;
            } else {
                // A directory below the current one: walk it with its own step.
                steps.push(step(file));
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        return nextFile != null;
    }

    @Override
    public File next() {
        File file = nextFile;
        if (file == null) {
            // Reached when next() is called after the end, when nextFile is null.
            throw new NoSuchElementException();
        }
        nextFile = advance();
        return file;
    }
}
