/*
 * Supplies a value on demand; the kind fixed at construction decides what get() does with the
 * stored source. Most kinds cast the source to a supplier type and return that supplier's get()
 * result. Kinds 6 and 10 return the source itself, and kinds 12, 18 and 19 do work of their own.
 * If a kind does not match the source's real type, get() fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import java.io.File;

public final class FunctionWrapper extends BaseFunction implements Supplier {
    public final int kind;
    public final Object source;

    public FunctionWrapper(int i, Object obj) {
        super(0);
        kind = i;
        source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((LazyStoreSource) source).get();
            case 1:
                return ((PageBinding) source).get();
            case 2:
                return ((PageBinding) source).get();
            case 3:
                return ((PageBinding) source).get();
            case 4:
                return ((OwnerStoreSource) source).get();
            case 5:
                return ((OwnerStoreSource) source).get();
            case 6:
                return (StoredValue) source;
            case 7:
                // Kinds 7 and 11 chain to another wrapper, and that wrapper's own kind decides the
                // result.
                return ((FunctionWrapper) source).get();
            case 8:
                return ((ParentStoreSource) source).get();
            case 9:
                return ((ParentStoreSource) source).get();
            case 10:
                return (ColorPaletteFragment) source;
            case 11:
                return ((FunctionWrapper) source).get();
            case 12:
                // Removes the file's absolute path from ActiveFileRegistry.activeFiles while
                // holding ActiveFileRegistry.LOCK, so the removal does not interleave with other
                // code holding that lock. It returns Unit.
                Object obj = ActiveFileRegistry.LOCK;
                File file = (File) source;
                synchronized (obj) {
                    ActiveFileRegistry.activeFiles.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 13:
                return ((OwnedSupplier) source).get();
            case 14:
                return ((OwnedSupplier) source).get();
            case 15:
                return ((OwnedSupplier) source).get();
            case 16:
                return ((NestedStoreSource) source).get();
            case 17:
                return ((NestedStoreSource) source).get();
            case 18:
                ((Releasable) source).release();
                return Unit.INSTANCE;
            case 19:
                // Asks the supplier for a file and accepts it only if the text after the last
                // occurrence of the searched character is exactly "preferences_pb". A name without
                // that character has an empty extension and is rejected with
                // IllegalStateException. Otherwise the absolute form of the file is returned.
                File file2 = (File) ((PreferencesFileSupplier) source).get();
                String name = file2.getName();
                name.getClass();
                String extension = "";
                int dotIndex = name.lastIndexOf(46, name.length() - 1);
                if (dotIndex != -1) {
                    extension = name.substring(dotIndex + 1, name.length());
                }

                if (!extension.equals("preferences_pb")) {
                    String message = "File extension for file: " + file2
                            + " does not match required extension for Preferences file: preferences_pb";
                    throw new IllegalStateException(message.toString());
                }

                File absoluteFile = file2.getAbsoluteFile();
                absoluteFile.getClass();
                return absoluteFile;
            case 20:
                return ((LazyStoreSource) source).get();
            case 21:
                return ((FragmentOwnerLambda) source).get();
            case 22:
                return ((FragmentOwnerLambda) source).get();
            case 23:
                return ((FragmentOwnerLambda) source).get();
            case 24:
                return ((DelegateStoreSource) source).get();
            case 25:
                return ((DelegateStoreSource) source).get();
            case 26:
                return ((ChildStoreSource) source).get();
        }

        // Kind 26 and any kind outside 0 to 26 both read from a ChildStoreSource.
        return ((ChildStoreSource) source).get();
    }
}
