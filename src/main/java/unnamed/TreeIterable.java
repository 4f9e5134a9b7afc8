/*
 * Serves two iterables behind one type: kind 0 walks a file tree bottom-up, and kind 1 maps
 * another IterableSource through a function.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function1;

public final class TreeIterable implements IterableSource {
    public final int kind;
    public final Object source;
    /**
     * Holds the walk direction for kind 0 and the transform for kind 1.
     */
    public final Object order;

    public TreeIterable(IterableSource iterableSource, Function1 transform) {
        this.kind = 1;
        this.source = iterableSource;
        this.order = transform;
    }

    public TreeIterable(File file) {
        this.kind = 0;
        this.source = file;
        this.order = FileWalkDirection.BOTTOM_UP;
    }

    @Override
    public final Iterator iterator() {
        // Any kind other than 0 maps.
        switch (this.kind) {
            case 0:
                return new FileTreeWalkIterator(this);
            default:
                return new MappingIterator(this);
        }
    }
}
