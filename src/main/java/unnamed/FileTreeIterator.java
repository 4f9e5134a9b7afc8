/*
 * Yields a directory's direct children, then the directory itself, then null. Children are listed
 * once and lazily, and a null listFiles result sets listingFailed so the listing is not retried.
 * Example: a directory holding a and b gives a, b, the directory, null; a plain file gives only
 * itself.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends WalkState {
    public boolean rootVisited;
    public File[] children;
    public int childIndex;
    public boolean listingFailed;

    public FileTreeIterator(File file) {
        super(file);
    }

    @Override
    public final File next() {
        boolean z = this.listingFailed;
        File file2 = this.root;
        if (!z && this.children == null && (this.children = file2.listFiles()) == null) {
            this.listingFailed = true;
        }
        File[] fileArr = this.children;
        if (fileArr != null && this.childIndex < fileArr.length) {
            fileArr.getClass();
            int i = this.childIndex;
            this.childIndex = i + 1;
            return fileArr[i];
        } else if (this.rootVisited) {
            return null;
        } else {
            this.rootVisited = true;
            return file2;
        }
    }
}
