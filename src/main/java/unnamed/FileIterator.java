/*
 * Walks one directory level. The first next returns root itself, later calls return root's direct
 * children from a single lazy listFiles, then null. Example: a root with children a and b yields
 * root, a, b, null. If listFiles returns null, files stays null and each later call lists the
 * directory again.
 */
package unnamed;

import java.io.File;

public final class FileIterator extends WalkState {
    public boolean started;
    public File[] files;
    public int index;

    public FileIterator(File file) {
        super(file);
    }

    @Override
    public final File next() {
        if (!this.started) {
            this.started = true;
            return this.root;
        } else if (this.files != null && this.index >= this.files.length) {
            return null;
        } else {
            if (this.files == null) {
                this.files = this.root.listFiles();
                if (this.files == null || this.files.length == 0) {
                    return null;
                }
            }

            File file = this.files[this.index++];
            return file;
        }
    }
}
