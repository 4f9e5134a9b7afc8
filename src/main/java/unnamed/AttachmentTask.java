/*
 * Deletes the path recursively, children before their folder, then answers from invoke with a
 * Boolean saying whether the root path still exists.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine block (on the IO dispatcher) that removes an order's attachment copies: the file or
 * folder under attached_files, with everything in it. True when nothing is left there. The view
 * model that keeps the attachments and the context come with it for the caller's sake.
 */
public final class AttachmentTask implements Function2<Object, Object, Object> {
    public final File file;
    public final SavePoViewModel helper;
    public final Context context;

    public AttachmentTask(File file, SavePoViewModel helper, Context context, Object completion) {
        this.file = file;
        this.helper = helper;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The delete results are ignored, so the existence check below is the only success signal;
        // anything that could not be removed gives false.
        delete(file);
        return !file.exists();
    }

    private static void delete(File file) {
        // listFiles is null for a plain file or an unreadable folder, which ends the recursion
        // there. A folder is emptied first because File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
